// Stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments): the 微信朋友圈 sharing platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * 微信朋友圈 分享平台。
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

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
