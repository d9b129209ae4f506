// Stand-in for the permission library's PermissionX: asks Android for the permissions and reports granted and refused ones.
package com.zndroid.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each request registers a one-off launcher under a fresh key from the shared counter and
 * unregisters it when the answer comes. Report then rechecks every asked permission, so ones
 * granted before count as granted. Never is true if any refused one gets no rationale. The
 * activity must be a ComponentActivity.
 */
public final class PermissionX {
    private static final AtomicInteger requests = new AtomicInteger();
    private final Activity activity;
    private List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private PermissionX(Activity activity) {
        this.activity = activity;
    }

    public static PermissionX with(Activity activity) {
        return new PermissionX(activity);
    }

    /** Kept for the callers; the stand-in makes no manifest checks to skip. */
    public PermissionX unchecked() {
        return this;
    }

    public PermissionX permission(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        return this;
    }

    public PermissionX interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Reports at once when everything is granted already; otherwise shows Android's request and
     * reports its answer: onGranted with the granted ones (if any), the interceptor with the refused ones.
     */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionX#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    report(callback, result);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED || Boolean.TRUE.equals(result.get(p))) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty() && interceptor != null) {
            interceptor.deniedPermissions(activity, permissions, denied, never, callback);
        }
    }
}
