/*
 * A plain holder for one row of the process list: the label, process name and icon shown to the
 * user, the memory figure, and a checked flag that the list toggles. It is filled field by field
 * through setters, so each value stays null, zero or false until it is set.
 */
package com.taobao.easysafe.model;

import android.graphics.drawable.Drawable;

/**
 * One running process on the clean screen: its app label, process name, icon, private dirty memory
 * in KB and pid; checked means checked for killing.
 */
public class AppDetail {
    private String label;
    private String processName;
    private Drawable icon;
    /**
     * Whole kilobytes: for example 2048 means 2 MB.
     */
    private int memoryKb;
    private int pid;
    private boolean selected;
    private boolean checked;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getMemoryKb() {
        return memoryKb;
    }

    public void setMemoryKb(int memoryKb) {
        this.memoryKb = memoryKb;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Read to decide which processes to act on; false until set.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
