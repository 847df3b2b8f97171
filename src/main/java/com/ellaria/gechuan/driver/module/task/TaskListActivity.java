/*
 * Hosts one TaskListFragment for a single order. start packs the order UUID and status into the
 * intent, and onCreate reads them back and adds the fragment. onAttachFragment keeps a reference
 * to that fragment, and back presses pass through only when the fragment allows them.
 */
package com.ellaria.gechuan.driver.module.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseActivity;

/**
 * 城际包车任务详情
 */
public class TaskListActivity extends BaseActivity {

    TaskListFragment taskListFragment;

    public static void start(Activity activity, String ORDER_UUID, String orderStatus) {
        Intent intent = new Intent(activity, TaskListActivity.class);
        intent.putExtra("ORDER_UUID", ORDER_UUID);
        intent.putExtra("orderStatus", orderStatus);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        String orderStatus = getIntent().getStringExtra("orderStatus");
        // The field is set only through onAttachFragment. The check therefore skips adding a
        // second fragment when one has already attached before this point.
        if (taskListFragment == null) {
            addFragment(R.id.fragment_container, TaskListFragment.newInstance(orderUuid, orderStatus));
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof TaskListFragment) {
            taskListFragment = (TaskListFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored whenever the fragment's isCanBack returns false.
        if (taskListFragment.isCanBack()) {
            TaskListActivity.super.onBackPressed();
        }

    }
}
