package com.raldania.hymerapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission check. Each form returns true when every permission is already granted;
 * otherwise it requests the missing ones and returns false, and the answer arrives in the
 * caller's onRequestPermissionsResult with {@code requestCode}.
 */
public class PermissionUtil {

    public boolean checkPermission(String[] permissions, Activity activity, int requestCode) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing, requestCode);
        return false;
    }

    /**
     * Requests through the fragment, so that the fragment's own onRequestPermissionsResult gets
     * the answer.
     */
    public boolean checkPermission(String[] permissions, Fragment fragment, int requestCode) {
        String[] missing = missing(fragment.requireContext(), permissions);
        if (missing.length == 0) {
            return true;
        }
        fragment.requestPermissions(missing, requestCode);
        return false;
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }
}
