// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a sharing platform; this stand-in can hand nothing to the platform's app, so a share is never reported done.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 分享平台。分享时：平台客户端未安装则 onError（客户端不存在），
 * 否则 onCancel（替身无法把内容交给客户端）；从不回调 onComplete。
 */
public abstract class Platform {

    /** 分享类型：网页 */
    public static final int SHARE_WEBPAGE = 4;
    /** 操作：分享 */
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener mListener;

    public abstract String getName();

    /** 平台客户端的包名 */
    protected abstract String getClientPackage();

    /** 客户端未安装时报告的异常；null 表示该平台不以客户端是否安装来报错 */
    protected abstract Throwable newClientNotExistException();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.mListener = listener;
    }

    /**
     * ShareSDK hands the content to the platform's app and can report onComplete; this stub only
     * logs, reports onError if the app counts as missing and the platform has an exception for
     * that, otherwise onCancel, and with no listener nothing.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", getName() + " share " + params.mParams);
        if (mListener == null) {
            return;
        }
        Throwable notExist = isClientInstalled() ? null : newClientNotExistException();
        if (notExist != null) {
            mListener.onError(this, ACTION_SHARE, notExist);
        } else {
            mListener.onCancel(this, ACTION_SHARE);
        }
    }

    private boolean isClientInstalled() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享内容
     */
    public static class ShareParams {

        final HashMap<String, Object> mParams = new HashMap<>();

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            mParams.put("site", site);
        }

        public void setImagePath(String imagePath) {
            mParams.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }
    }
}
