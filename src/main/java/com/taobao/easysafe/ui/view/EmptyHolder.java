/*
 * Declares a class with no fields or methods.
 */
package com.taobao.easysafe.ui.view;

class EmptyHolder {
}
