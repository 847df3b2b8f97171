// Stand-in for ShareSDK (cn.sharesdk.facebook.Facebook): the Facebook sharing platform.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

/**
 * Facebook 分享平台。
 */
public class Facebook extends Platform {

    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.facebook.katana";
    }

    @Override
    protected Throwable newClientNotExistException() {
        // 无客户端时本应改走网页分享，替身做不到，按取消回报
        return null;
    }
}
