/*
 * Callback for a platform request; only complete is required, and error and cancelled do nothing
 * by default.
 */
package com.miritia.jackal.hopthoai;

public abstract class CrossCallback {
    public abstract void complete();
    public void error(){}
    public void cancelled(){}
}
