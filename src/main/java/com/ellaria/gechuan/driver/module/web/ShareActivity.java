/*
 * Shows a web page whose script can share content to WeChat, WeChat Moments, QQ or QZone. onCreate
 * reads the page address from the "url" extra, prepares and loads the inherited web view, and
 * exposes this activity to script as "share". Each script call first copies the JSON fields into
 * the four mShare fields, then initPlatform reads them to build ShareSDK parameters. Those fields
 * are the only state passed between the two steps. Results come back through the
 * PlatformActionListener callbacks, which show toasts; errors go through the handler.
 */
package com.ellaria.gechuan.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.socks.library.KLog;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.driver.common.BaseWebView;
import com.ellaria.gechuan.driver.data.entity.ShareEntity;
import com.ellaria.gechuan.utils.ToastUtil;
import com.ellaria.gechuan.view.HeadView;

import java.util.HashMap;

public class ShareActivity extends BaseWebView implements PlatformActionListener {
    private String mShareUrl;
    private String mShareText;
    private String mShareTitle;
    private String mShareImg;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    /**
     * Puts the address under the "url" extra, the key onCreate reads back.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        KLog.e(url);
        initWebView();
        loadWebData();
        // Page script can then call share.wechat(json), share.friends(json), share.qq(json) or
        // share.spaceQ(json); only methods marked @JavascriptInterface are reachable.
        webView.addJavascriptInterface(this, "share");
        setRefreshTitleListener(new RefreshTitleListener() {
            @Override
            public void onRefreshTitle(String title) {
                mHeadView.setTitle(title);
            }
        });
    }

    /**
     * Each of the four entry points parses the JSON, then shares with one platform; WebView runs
     * them on its own background thread, not the main thread.
     */
    @JavascriptInterface
    public void wechat(String info) {
        shareInfo(info);
        initPlatform(Wechat.NAME);
    }

    @JavascriptInterface
    public void friends(String info) {
        shareInfo(info);
        initPlatform(WechatMoments.NAME);
    }

    @JavascriptInterface
    public void qq(String info) {
        shareInfo(info);
        initPlatform(QQ.NAME);
    }

    @JavascriptInterface
    public void spaceQ(String info) {
        shareInfo(info);
        initPlatform(QZone.NAME);
    }

    /**
     * A null parse result returns early, so the fields keep what the previous call stored and
     * initPlatform shares that instead.
     */
    private void shareInfo(String info) {
        ShareEntity shareEntity = JSON.parseObject(info, ShareEntity.class);
        if (shareEntity == null) return;
        mShareTitle = shareEntity.getLinkTitle();
        mShareText = shareEntity.getLinkContent();
        mShareUrl = shareEntity.getLinkUrl();
        mShareImg = shareEntity.getLinkImg();
    }

    /**
     * For QZone, title is left out and text, title link and site (the app name) are set; for QQ,
     * title, text and title link; for WeChat and Moments, title, text, url and share type 4.
     */
    private void initPlatform(String platform) {
        MobSDK.init(this);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!platform.equals(QZone.NAME)) {
            sp.setTitle(mShareTitle);
        }
        sp.setText(mShareText);
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME) || platform.equals(Facebook.NAME)) {
            sp.setUrl(mShareUrl);
            sp.setShareType(4);
        }
        if (platform.equals(QQ.NAME) || platform.equals(QZone.NAME)) {
            sp.setTitleUrl(mShareUrl); // 标题的超链接
        }
        if (platform.equals(QZone.NAME)) {
            sp.setSite(getResources().getString(R.string.app_name));
        }

        // An empty or null image address falls back to the launcher icon written to a local file;
        // otherwise the remote image address is passed on.
        if (TextUtils.isEmpty(mShareImg)) {
            sp.setImagePath(changeResource2File(this, R.mipmap.ic_launcher));
        } else {
            sp.setImageUrl(mShareImg);
        }
        Platform pf = ShareSDK.getPlatform(platform);
        pf.setPlatformActionListener(this); // 设置分享事件回调
        pf.share(sp);
    }

    /**
     * Decodes the resource and saves it through the ShareSDK helper; any Throwable from saving is
     * swallowed and null is returned in place of a path.
     */
    private static String changeResource2File(Context context, int resId) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), resId);
        String path = null;
        try {
            path = BitmapHelper.saveBitmap(context, bm);
        } catch (Throwable e) {
        }
        return path;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.getInstance().toast("分享成功");
    }

    /**
     * Picks the toast text from the exception's simple class name and posts it through the handler
     * instead of toasting here.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        String package_name = throwable.getClass().getSimpleName();
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(package_name)
                || "WechatTimelineNotSupportedException".equals(package_name)
                || "WechatFavoriteNotSupportedException".equals(package_name)) {
            msg.obj = "没有安装微信";
        } else if ("QQClientNotExistException".equals(package_name)) {
            msg.obj = "没有安装QQ";
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.getInstance().toast("分享取消");
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses that
     * thread's looper and toasts each message's text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String shareErrorStr = (String) msg.obj;
            ToastUtil.getInstance().toast(shareErrorStr);
        }
    };
}
