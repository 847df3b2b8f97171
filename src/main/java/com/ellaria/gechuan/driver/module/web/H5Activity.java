/*
 * Opens a web page inside the app. actionStart packs the type, URL and optional title into the
 * intent under the three keys. onCreate reads them back and sets the head title. It then fills the
 * inherited url field and calls initWebView and loadWebData.
 */
package com.ellaria.gechuan.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseWebView;
import com.ellaria.gechuan.driver.config.H5Type;
import com.ellaria.gechuan.view.HeadView;

/**
 * 通用网页：协议、规则说明、关于我们、系统通知、常见问题等，标题默认取 {@link H5Type} 的名称
 */
public class H5Activity extends BaseWebView {

    private static final String KEY_TYPE = "H5_TYPE";
    private static final String KEY_URL = "URL";
    private static final String KEY_TITLE = "TITLE";

    public static void actionStart(Context context, H5Type type, String url) {
        // A null title here makes onCreate fall back to the type's name.
        actionStart(context, type, url, null);
    }

    public static void actionStart(Context context, H5Type type, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        HeadView headView = findViewById(R.id.head_view);

        // The type was stored as a Serializable extra, so it is read back with a cast.
        H5Type type = (H5Type) getIntent().getSerializableExtra(KEY_TYPE);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // An empty or missing title falls back to type.toString(). If there is no type either, the
        // title stays empty or null.
        if (TextUtils.isEmpty(title) && type != null) {
            title = type.toString();
        }
        headView.setTitle(title);

        // The inherited url field is filled before initWebView and loadWebData are called.
        url = getIntent().getStringExtra(KEY_URL);
        initWebView();
        loadWebData();
    }
}
