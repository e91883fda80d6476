/*
 * Posted with a value whose sign tells subscribers whether the network is up.
 */
package com.taobao.easysafe.model;

/**
 * EventBus event carrying one int: 1 when a network is available, -1 when not.
 */
public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
