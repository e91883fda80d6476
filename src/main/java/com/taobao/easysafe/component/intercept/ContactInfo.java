/*
 * Simple holder pairing a contact name with a phone number, with value equality so instances can
 * be compared or used as hash keys.
 */
package com.taobao.easysafe.component.intercept;

import android.text.TextUtils;

/**
 * 联系人信息
 * 
 */

public class ContactInfo {
    private String name;
    private String number;

    /**
     * Leaves both fields null; set them through the setters.
     */
    public ContactInfo() {

    }

    public ContactInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Two infos are equal when name and number both match exactly, null matching null; hashCode
     * combines the same two fields, so equal infos hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactInfo ci = (ContactInfo) obj;
        if (!TextUtils.equals(ci.name, this.name) || !TextUtils.equals(ci.number, this.number)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked case: a null number gives name.hashCode() * 31, and both fields null give 0.
        int hash = 0;
        hash = hash * 31 + (name != null ? name.hashCode() : 0);
        hash = hash * 31 + (number != null ? number.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "ContactInfo [name=" + name + ", number=" + number + "]";
    }

}
