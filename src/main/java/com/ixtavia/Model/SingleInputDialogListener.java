/*
 * Two callbacks: one receives a String input; the other takes nothing.
 */
package com.ixtavia.Model;

public interface SingleInputDialogListener {
    void positiveCallback(String input);

    void negativeCallback();
}
