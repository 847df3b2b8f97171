// Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat): the 微信好友 sharing platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * 微信好友 分享平台。
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }

    @Override
    protected Throwable newClientNotExistException() {
        return new WechatClientNotExistException();
    }
}
