// Stand-in for ShareSDK (cn.sharesdk.tencent.qzone.QZone): the QQ 空间 sharing platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQClientNotExistException;

/**
 * QQ 空间 分享平台。
 */
public class QZone extends Platform {

    public static final String NAME = "QZone";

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
