/*
 * A mutable holder for one installed app as it is listed: name, icon, package name, a system-app
 * flag, version name and install date text. Each field starts null or false and is filled through
 * its setter.
 */
package com.taobao.easysafe.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app, with its version name and its install date ("yyyy-MM-dd").
 */
public class AppInfo {
    private String appName;
    private Drawable icon;
    private String packName;
    private boolean sysApp;
    private String versionName;
    /**
     * Kept as display text, so it is never parsed or compared as a date.
     */
    private String installDate;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public boolean isSysApp() {
        return sysApp;
    }

    public void setSysApp(boolean sysApp) {
        this.sysApp = sysApp;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }
}
