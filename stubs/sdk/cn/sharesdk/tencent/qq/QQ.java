// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ): the QQ 好友 sharing platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * QQ 好友 分享平台。
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }

    @Override
    protected Throwable newClientNotExistException() {
        return new QQClientNotExistException();
    }
}
