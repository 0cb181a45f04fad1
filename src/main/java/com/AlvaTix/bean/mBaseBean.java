/*
 * Empty Serializable base with a fixed serialVersionUID and no fields.
 */
package com.AlvaTix.bean;

import java.io.Serializable;

public class mBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
