// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the outcome of a permission request.
package com.tbruyelle.rxpermissions2;

/**
 * One permission, or several combined into one answer.
 */
public class Permission {
    /** The permission name, or the names joined by ", " when combined. */
    public final String name;
    /** True when every permission asked for is granted. */
    public final boolean granted;
    /** True when some denied permission may still be asked for again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
