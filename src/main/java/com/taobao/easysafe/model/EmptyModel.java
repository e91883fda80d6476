package com.taobao.easysafe.model;

/**
 * EventBus event with no data: a call or SMS was intercepted, so the counts need refreshing.
 */
public class EmptyModel {
}
