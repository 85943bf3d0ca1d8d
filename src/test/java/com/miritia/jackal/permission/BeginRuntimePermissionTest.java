/*
 * Robolectric tests of BeginRuntimePermission for the camera. Each test gets a new Activity and a
 * permission object whose two callbacks append "allow <name>" or "denied <name>" to calls, so the
 * order and number of callbacks can be compared as one list. Starting asks Android only when the
 * permission is not yet granted, and a request result turns into allow or denied.
 */
package com.miritia.jackal.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeginRuntimePermissionTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private Activity activity;
    /**
     * Filled by the callbacks; an empty list means neither fired.
     */
    private final List<String> calls = new ArrayList<>();
    private BeginRuntimePermission permission;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        permission = new BeginRuntimePermission(activity, CAMERA, PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA,
                name -> calls.add("allow " + name), name -> calls.add("denied " + name));
    }

    @Test
    public void permissionNotYetGrantedIsRequestedWithItsCode() {
        permission.startPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // The request carries the camera code, so the result can be matched back to it.
        assertEquals(PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA, request.requestCode);
        assertArrayEquals(new String[] {CAMERA}, request.requestedPermissions);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void grantedPermissionFiresAllowOnceWithoutRequest() {
        // Granting on the application's shadow makes the permission count as held before
        // startPermission checks it.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        permission.startPermission();
        assertEquals(List.of("allow " + CAMERA), calls);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void resultOfTheRequestFiresAllowOrDenied() {
        String[] asked = {CAMERA};
        int code = PermissionsUtil.PERMISSION_REQUEST_CODE_CAMERA;
        permission.onRequestPermissionResult(code, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        permission.onRequestPermissionResult(code, asked, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result array, with nothing granted, must count as a denial too.
        permission.onRequestPermissionResult(code, asked, new int[0]);
        assertEquals(List.of("allow " + CAMERA, "denied " + CAMERA, "denied " + CAMERA), calls);
    }
}
