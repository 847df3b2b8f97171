/*
 * Server push. Its content is itself a JSON string, so it has to be parsed a second time to reach
 * the push fields.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;

/**
 * 推送报文：content 为推送内容（SocketPushContent）的 JSON 字符串
 */
public class PushMessage extends Message {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
