// Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQClientNotExistException): reported when QQ is not installed.
package cn.sharesdk.tencent.qq;

/**
 * QQ 客户端未安装。
 */
public class QQClientNotExistException extends Exception {
}
