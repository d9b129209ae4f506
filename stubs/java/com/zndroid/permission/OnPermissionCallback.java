// Stand-in for the permission library's OnPermissionCallback: told the permissions granted, and whether that is all of them.
package com.zndroid.permission;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
}
