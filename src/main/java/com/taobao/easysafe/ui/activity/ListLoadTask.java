/*
 * Loads the black or white list off the main thread and shows it in the activity's list.
 * onPreExecute hides the add button, and doInBackground picks the loader by listType (1 black, 2
 * white). onPostExecute converts the entities to ContactInfo items, builds a fresh adapter and
 * wires row taps to delete confirmation. The activity's views and fields are read and written
 * directly, so the task must run after those views exist.
 */
package com.taobao.easysafe.ui.activity;

import android.os.AsyncTask;
import android.view.View;

import com.taobao.easysafe.component.intercept.BlackEntity;
import com.taobao.easysafe.component.intercept.ContactInfo;
import com.taobao.easysafe.component.intercept.WhiteEntity;
import com.taobao.easysafe.ui.adapter.ListInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载黑白名单数据的异步任务.
 */
class ListLoadTask extends AsyncTask<Void, Void, List<?>> {

    final ListManagerActivity activity;


    ListLoadTask(ListManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected List<?> doInBackground(Void... params) {
        // Stays null for any other listType, which makes onPostExecute leave the list and progress
        // wheel untouched.
        List<?> entries = null;

        //加载黑名单数据
        if (activity.listType == 1) {
            entries = activity.loadBlackEntries();
        }
        //加载白名单数据
        else if (activity.listType == 2) {
            entries = activity.loadWhiteEntries();
        }

        return entries;
    }


    @Override
    protected void onPostExecute(List<?> entries) {
        super.onPostExecute(entries);

        //显示添加按钮
        activity.mBtnAdd.setVisibility(View.VISIBLE);

        //将查询到的数据库数据加载到列表上
        if (entries != null) {
            List<ContactInfo> contacts = new ArrayList<>();

            //黑名单
            if (activity.listType == 1) {
                // This cast matches the branch taken in doInBackground, because both read the same
                // listType.
                List<BlackEntity> blackEntities = (List<BlackEntity>) entries;
                for (BlackEntity entity : blackEntities) {
                    contacts.add(new ContactInfo(entity.getName(), entity.getNumber()));
                }
            }
            //白名单
            else if (activity.listType == 2) {
                List<WhiteEntity> whiteEntities = (List<WhiteEntity>) entries;
                for (WhiteEntity entity : whiteEntities) {
                    contacts.add(new ContactInfo(entity.getName(), entity.getNumber()));
                }
            }

            //隐藏进度条，加载数据到列表上
            activity.mProgressWheel.setVisibility(View.INVISIBLE);
            // A new adapter replaces any earlier one, so the duplicate check and addItem in
            // AddEntryClickListener act on this freshly loaded list.
            activity.adapter = new ListInfoAdapter(activity, contacts);
            activity.mListView.setAdapter(activity.adapter);
            activity.mListView.setOnItemClickListener(new ListItemClickListener(ListLoadTask.this));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //隐藏添加按钮
        activity.mBtnAdd.setVisibility(View.INVISIBLE);
    }
}
