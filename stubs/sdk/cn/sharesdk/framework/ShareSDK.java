// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): looks up the sharing platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享平台入口。
 */
public final class ShareSDK {

    private ShareSDK() {
    }

    /**
     * 按名称取平台，未知名称返回 null
     */
    public static Platform getPlatform(String name) {
        // Only five platforms exist here; ShareSDK itself serves every platform it registers.
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        } else if (Facebook.NAME.equals(name)) {
            return new Facebook();
        }
        return null;
    }
}
