// Stands in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions), which no registry serves: the
// answer for one asked permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
