/*
 * Request codes, one per permission group. They are passed to BeginRuntimePermission and matched
 * in its result switch.
 */
package com.miritia.jackal.permission;

public class PermissionsUtil {
    /**
     * The values 1 to 9 are distinct, so a result's requestCode identifies which group was asked
     * for.
     */
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 0x01;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 0x02;
    public static final int PERMISSION_REQUEST_CODE_CONTACT = 0x03;
    public static final int PERMISSION_REQUEST_CODE_CALENDAR = 0x04;
    public static final int PERMISSION_REQUEST_CODE_MICROPHONE = 0x05;
    public static final int PERMISSION_REQUEST_CODE_PHONE = 0x06;
    public static final int PERMISSION_REQUEST_CODE_SMS = 0x07;
    public static final int PERMISSION_REQUEST_CODE_SENSOR = 0x08;
    public static final int PERMISSION_REQUEST_CODE_STORAGE =0x09;

}
