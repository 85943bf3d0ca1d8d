/*
 * Single-method callback that receives a permission name as a string.
 */
package com.miritia.jackal.permission;

public interface AllowListener {
    void onAllowListener(String permission);
}
