package com.taobao.easysafe.model;

/**
 * One scan-log row: count holds the row's _id, key the result text and value the date text.
 */
public class CountedEntry {
    private int count;
    private String key;
    private String value;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
