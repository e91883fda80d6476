/*
 * Carries a list of picked contacts to whoever subscribes. The list is kept as given, with no
 * copy, so later changes to it are visible to readers.
 */
package com.taobao.easysafe.model;

import com.taobao.easysafe.component.intercept.ContactInfo;

import java.util.List;

/**
 * EventBus event carrying the contacts picked for the black or white list.
 */
public class InterceptList {
    private List<ContactInfo> items;

    public InterceptList(List<ContactInfo> items) {
        this.items = items;
    }

    public List<ContactInfo> getItems() {
        return items;
    }
}
