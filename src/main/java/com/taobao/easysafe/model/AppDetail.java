package com.taobao.easysafe.model;

import android.graphics.drawable.Drawable;

/**
 * One running process on the clean screen: packName holds the app label, appName the process name,
 * category its private dirty memory in KB, uid the pid; hidden means checked for killing.
 */
public class AppDetail {
    private String packName;
    private String appName;
    private Drawable icon;
    private int category;
    private int uid;
    private boolean selected;
    private boolean hidden;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
