/*
 * Receipt the client sends after handling a push. The constructor sets the type to PUSH_RESPONSE
 * and fills all three fields in one call.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;

/**
 * 推送回执：告知服务端该推送已收到
 */
public class PushResponseMessage extends Message {

    private String pushUuid;
    private boolean success;
    private String msg;

    public PushResponseMessage(String pushUuid, boolean success, String msg) {
        super(MessageType.PUSH_RESPONSE);
        // pushUuid echoes the uuid read from the pushed content, which lets the server match this
        // receipt to its push.
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
