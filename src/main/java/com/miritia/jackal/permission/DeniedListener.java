/*
 * Single-method callback that is handed the name of a permission.
 */
package com.miritia.jackal.permission;

public interface DeniedListener {
    void onDeniedListener(String permission);
}
