/*
 * Defines one binding field id, _all, with the value 0.
 */
package com.ixtavia;

public class BR {
  public static final int _all = 0;
}
