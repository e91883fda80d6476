/*
 * Holder for one scan-log row read from the database; result and date keep the stored text and are
 * not parsed.
 */
package com.taobao.easysafe.model;

/**
 * One scan-log row: its _id, the result text and the date text.
 */
public class CountedEntry {
    /**
     * The row's key in its table.
     */
    private int id;
    private String result;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
