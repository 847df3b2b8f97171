/*
 * Shows the driver application page in a web view. actionStart puts the URL and title into the
 * intent. onCreate shows the title exactly as given, with no fallback, then fills the inherited
 * url field before initWebView and loadWebData.
 */
package com.ellaria.gechuan.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseWebView;
import com.ellaria.gechuan.view.HeadView;

/**
 * 司机申请（注册）网页
 */
public class RegisterActivity extends BaseWebView {

    /**
     * Uses the same key strings as H5Activity, but this screen carries no type extra.
     */
    private static final String KEY_URL = "URL";
    private static final String KEY_TITLE = "TITLE";

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        HeadView headView = findViewById(R.id.head_view);
        // A missing title extra passes null to the head view unchanged.
        headView.setTitle(getIntent().getStringExtra(KEY_TITLE));

        url = getIntent().getStringExtra(KEY_URL);
        initWebView();
        loadWebData();
    }
}
