package com.ixtavia.Model;

import java.io.Serializable;

/** Element type of ContactUploadModel's "contactinfo" list; no member of it is used. */
public class Contactinfo implements Serializable {
}
