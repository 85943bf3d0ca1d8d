/*
 * Handles an Android runtime request for one permission. startPermission checks the permission
 * with ContextCompat and calls the allow listener at once if it is granted; otherwise it asks
 * through ActivityCompat using the stored code. The hosting activity must pass its permission
 * result to onRequestPermissionResult, which calls either the allow or the denied listener. Both
 * listeners receive the stored permission name, not the names in the result.
 */
package com.miritia.jackal.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class BeginRuntimePermission {

    /**
     * This code is sent with the request, and Android echoes it back as requestCode in the result.
     */
    int permissionCode;
    String namePermisstions="";
    Context context;
    AllowListener allowListener;
    DeniedListener deniedListener;

    /**
     * Both listeners are called without a null check, so each must be set before its branch can
     * run.
     */
    public BeginRuntimePermission(Context context, String permission,int code,AllowListener allowListener,DeniedListener deniedListener) {
        this.context = context;
        this.allowListener = allowListener;
        this.deniedListener = deniedListener;
        this.namePermisstions = permission;
        this.permissionCode = code;
    }

    public void startPermission(){
        // The SDK level is only logged; nothing below branches on it.
        Log.v("ANDROID_VERISON",Build.VERSION.SDK_INT+"");
        // An already granted permission is reported synchronously and no dialog is shown.
        if(checkPermission(namePermisstions,context)){
            allowListener.onAllowListener(namePermisstions);
        }else{
            requestPermission(namePermisstions,permissionCode,context);
        }
    }

    public  void requestPermission(String strPermission,int perCode,Context _c){
        // The context is cast to Activity, so any other Context throws ClassCastException. The
        // answer arrives later, through the activity's result callback.
        ActivityCompat.requestPermissions((Activity) _c,new String[]{strPermission},perCode);
    }

    public  boolean checkPermission(String strPermission, Context _c){
        int result = ContextCompat.checkSelfPermission(_c,strPermission);
        if(result == PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only grantResults[0] is read, since exactly one permission is requested. An empty array, as
     * Android delivers when the request is interrupted, goes to the denied listener.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults){
        // Every case, including default, runs the same test. For example, requestCode 0x09 and an
        // unknown code 42 both reach the listeners, decided only by grantResults.
        switch(requestCode){
            case PermissionsUtil.PERMISSION_REQUEST_CODE_LOCATION:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_STORAGE:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_CALENDAR:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_CONTACT:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_MICROPHONE:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_PHONE:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_SMS:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            case PermissionsUtil.PERMISSION_REQUEST_CODE_SENSOR:
                if((grantResults.length >0) && (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;

            default:
                if((grantResults.length >0 )&& (grantResults[0]==PackageManager.PERMISSION_GRANTED)){
                    allowListener.onAllowListener(namePermisstions);
                }else{
                    deniedListener.onDeniedListener(namePermisstions);
                }
                break;
        }
    }

    public AllowListener getAllowListener() {
        return allowListener;
    }

    /**
     * Listeners can be swapped while a request is pending. The result is delivered to whichever
     * listener is set when onRequestPermissionResult runs.
     */
    public void setAllowListener(AllowListener allowListener) {
        this.allowListener = allowListener;
    }

    public DeniedListener getDeniedListener() {
        return deniedListener;
    }

    public void setDeniedListener(DeniedListener deniedListener) {
        this.deniedListener = deniedListener;
    }
}
