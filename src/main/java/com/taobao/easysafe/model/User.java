/*
 * A mutable holder for the account's name, password and photo path; each stays null until set.
 */
package com.taobao.easysafe.model;

/**
 * The signed-in account as the login server returns it: name, password and photo path.
 */
public class User {
    private String name;
    private String pwd;
    /**
     * A path string, not loaded image data.
     */
    private String photoPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
