/*
 * Single-method callback with no arguments, so a lambda can implement it.
 */
package com.miritia.jackal.hopthoai;

public interface PressListenner {
    void onPressed();
}
