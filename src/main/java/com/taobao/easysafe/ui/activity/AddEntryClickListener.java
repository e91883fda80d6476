/*
 * Handles the confirm click of the add-entry dialog. It reads a name and a number from two fields
 * and rejects incomplete input with a toast. Entries the adapter already holds are skipped.
 * Otherwise the contact is stored in the black or white list table chosen by the activity's
 * listType, then added to the on-screen list.
 */
package com.taobao.easysafe.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taobao.easysafe.component.intercept.ContactInfo;

/**
 * 添加名单条目对话框的确认点击事件.
 */
class AddEntryClickListener implements View.OnClickListener {

    final ListManagerActivity listManagerActivity;
    final EditText nameEdit;
    final EditText numberEdit;
    final android.support.v7.app.AlertDialog dialog;

    AddEntryClickListener(ListManagerActivity listManagerActivity, EditText nameEdit, EditText numberEdit, android.support.v7.app.AlertDialog dialog) {
        this.listManagerActivity = listManagerActivity;
        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //获取dialog控件中输入的编辑内容
        String name = nameEdit.getText().toString();
        String number = numberEdit.getText().toString();

        //判断是否有空项，提示用户需要输入完整信息
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            listManagerActivity.showToast("信息输入不完整哦:)");
        } else {

            //根据输入创建联系人信息
            ContactInfo contactInfo = new ContactInfo(name, number);

            //添加信息冲突检测
            if (!listManagerActivity.adapter.containsContact(contactInfo)) {

                //插入到黑名单数据表
                if (listManagerActivity.listType == 1) {
                    listManagerActivity.insertBlackRecord(contactInfo);
                }

                //插入到白名单上
                else if (listManagerActivity.listType == 2) {
                    listManagerActivity.insertWhiteRecord(contactInfo);
                }

                listManagerActivity.adapter.addItem(contactInfo);
            }
            // Reached for both new and duplicate entries.
            dialog.dismiss();
        }
    }
}
