// Stand-in for ShareSDK (cn.sharesdk.wechat.utils.WechatClientNotExistException): reported when WeChat is not installed.
package cn.sharesdk.wechat.utils;

/**
 * 微信客户端未安装。
 */
public class WechatClientNotExistException extends Exception {
}
