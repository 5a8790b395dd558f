// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions3): the answer for one permission.
// Written for this app from its callers.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
