/*
 * Checks or requests fine-location permission before MainActivity changes its location updates,
 * and routes the permission result back to the matching action. Request code 0 starts updates and
 * code 1 stops them. In both cases the action runs at once if the permission is already granted,
 * or later from onRequestPermissionsResult once all requested permissions are granted.
 */
package com.cylezo.mygpslocation;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class LocationPermissionHelper {
    private static final String[] startPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final String[] fixPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // request code 0 belongs to startPermissions, 1 to fixPermissions
    static void onRequestPermissionsResult(MainActivity activity, int requestCode, int[] results) {
        // Any other request code is ignored, as is a result where a permission was denied.
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(results)) {
                    activity.startLocationUpdates();
                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(results)) {
                    // Runs stopLocationUpdates for the fixPermissions request, matching the
                    // granted path in requestFixPermissions.
                    activity.stopLocationUpdates();
                }
                break;
        }
    }

    static void requestStartPermissions(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, startPermissions)) {
            activity.startLocationUpdates();
        } else {
            // The 0 here must match the case label in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, startPermissions, 0);
        }
    }

    static void requestFixPermissions(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, fixPermissions)) {
            activity.stopLocationUpdates();
        } else {
            // The 1 here must match the case label in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, fixPermissions, 1);
        }
    }
}
