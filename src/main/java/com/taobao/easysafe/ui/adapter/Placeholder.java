/*
 * Declares an empty class with no fields or methods.
 */
package com.taobao.easysafe.ui.adapter;

class Placeholder {
}
