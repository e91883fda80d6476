/*
 * A mutable holder for one flagged app in the scan result: the virus description shown to the
 * user, the package name that identifies the app, and its label and icon. Fields stay null until
 * their setters run.
 */
package com.taobao.easysafe.model;

import android.graphics.drawable.Drawable;

/**
 * One app found by the virus scan: the virus description, the package, the app label, the icon and
 * the signature md5.
 */
public class PackageItem {
    /**
     * Text shown to explain why the app was flagged.
     */
    private String virusDescription;
    private String packName;
    private String appLabel;
    private Drawable icon;
    private String md5;

    public String getVirusDescription() {
        return virusDescription;
    }

    public void setVirusDescription(String virusDescription) {
        this.virusDescription = virusDescription;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
