package com.taobao.easysafe.model;

import android.graphics.drawable.Drawable;

/**
 * One app found by the virus scan: label holds the virus description, version the app label and
 * note the signature md5.
 */
public class PackageItem {
    private String label;
    private String packName;
    private String version;
    private Drawable icon;
    private String note;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
