// Stand-in for the permission library's IPermissionInterceptor: told the permissions the user refused.
package com.zndroid.permission;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /** never: the user chose not to be asked again for at least one of them. */
    void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback);
}
