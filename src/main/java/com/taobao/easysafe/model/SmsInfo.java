/*
 * An immutable holder for one SMS row as SmsReader reads it; type, address and body are fixed at
 * construction.
 */
package com.taobao.easysafe.model;

/**
 * One message of the SMS store: its type (1 inbox, 2 sent, ...), address and body.
 */
public class SmsInfo {
    /**
     * The provider's raw type number, kept as it is.
     */
    private int type;
    private String address;
    private String body;

    public SmsInfo(int type, String address, String body) {
        this.type = type;
        this.address = address;
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }
}
