/*
 * A bottom share sheet that sends a preset title, text and link to one of five ShareSDK platforms
 * (Wechat, WechatMoments, QQ, QZone, Facebook) and reports the result with toasts. Calls go in
 * this order: constructor, builder, then setTitle and setContent, then show. setTitle needs the
 * views builder creates, and the content must be set before a platform item is tapped. A tap
 * builds ShareParams for that platform in initPlatform, attaches the launcher icon as an image
 * file, starts the share and closes the sheet. Results return through the PlatformActionListener
 * methods.
 */
package com.ellaria.gechuan.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.ellaria.gechuan.driver.R;
import com.ellaria.gechuan.utils.ToastUtil;

import java.util.HashMap;

public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    private Context mContext;
    /**
     * Default display, read once in the constructor; its width becomes the sheet's minimum width.
     */
    private Display display;
    private Dialog dialog;
    private TextView tvTitle;
    private String title, text, url;

    /**
     * Handler bound to the creating thread's looper; onError posts its message here, so that toast
     * is shown on the handler's thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String inforName = (String) msg.obj;
            ToastUtil.getInstance().toast(inforName);
        }
    };

    public ShareDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void show() {
        dialog.show();
    }

    public ShareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.alert_dialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, together with the screen-width minimum, places
        // the sheet across the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        dialogWindow.setAttributes(lp);
        // Unlike the other dialogs here, touching outside closes this one.
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

        tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        LinearLayout wx = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        LinearLayout circle = (LinearLayout) dialog.findViewById(R.id.ll_circle);
        LinearLayout qq = (LinearLayout) dialog.findViewById(R.id.ll_qq);
        LinearLayout space = (LinearLayout) dialog.findViewById(R.id.ll_space);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        LinearLayout facebook = (LinearLayout) dialog.findViewById(R.id.ll_facebook);


        wx.setOnClickListener(this);
        circle.setOnClickListener(this);
        qq.setOnClickListener(this);
        space.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        facebook.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each platform item starts the share and then dismisses; cancel only dismisses.
            case R.id.ll_wechat:
                initPlatform(Wechat.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_circle:
                initPlatform(WechatMoments.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_qq:
                initPlatform(QQ.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_space:
                initPlatform(QZone.NAME);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.ll_facebook:
                initPlatform(Facebook.NAME);
                dialog.dismiss();
                break;
        }
    }

    public ShareDialog setTitle(String newTitle) {
        // A null or empty title keeps the layout's default text; tvTitle is null until builder
        // runs.
        if (!TextUtils.isEmpty(newTitle)) {
            tvTitle.setText(newTitle);
        }
        return this;
    }

    public ShareDialog setContent(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
        return this;
    }

    private void initPlatform(String platformName) {

        // The SDK is initialized again on every share, before any params are built.
        MobSDK.init(mContext);

        Platform.ShareParams sp = new Platform.ShareParams();
        // QZone gets no title, while every platform gets the text.
        if (!platformName.equals(QZone.NAME)) {
            sp.setTitle(title);
        }
        sp.setText(text);

        // Wechat, WechatMoments and Facebook share a web page with url as its link; QQ and QZone
        // carry url as the title link instead, and QZone also gets the app name as its site.
        if (platformName.equals(Wechat.NAME) ||
                platformName.equals(WechatMoments.NAME) ||
                platformName.equals(Facebook.NAME)) {
            sp.setUrl(url);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (platformName.equals(QQ.NAME) || platformName.equals(QZone.NAME)) {
            sp.setTitleUrl(url); // 标题的超链接
        }
        if (platformName.equals(QZone.NAME)) {
            sp.setSite(mContext.getResources().getString(R.string.app_name));
        }

        // The launcher icon is decoded and written to a file on every share; if saving fails, the
        // null path is passed to the params unchanged.
        String path = changeResource2File(mContext, R.mipmap.ic_launcher);
        sp.setImagePath(path);

        Platform plat = ShareSDK.getPlatform(platformName);
        plat.setPlatformActionListener(this);
        plat.share(sp);
    }

    private static String changeResource2File(Context context, int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        String path;
        // Any Throwable from saving is caught and turned into a null path.
        try {
            path = BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable throwable) {
            path = null;
        }
        return path;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Success and cancel show their toasts directly, while onError goes through the handler.
        ToastUtil.getInstance().toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors are sorted by the exception's simple class name: the three Wechat names give a
        // Wechat-not-installed message, the QQ name gives a QQ-not-installed message, and any
        // other name gives a general failure message.
        String expName = throwable.getClass().getSimpleName();
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(expName)
                || "WechatTimelineNotSupportedException".equals(expName)
                || "WechatFavoriteNotSupportedException".equals(expName)) {
            msg.obj = "没有安装微信";
        } else if ("QQClientNotExistException".equals(expName)) {
            msg.obj = "没有安装QQ";
        } else {
            msg.obj = "分享失败";
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.getInstance().toast("分享取消");
    }

}
