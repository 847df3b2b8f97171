/*
 * Heartbeat frame. The constructor sets the type to HEART_BEAT and stores the given uuid in the
 * inherited clientUuid field.
 */
package com.ellaria.gechuan.driver.socket.message;

import com.ellaria.gechuan.driver.socket.message.base.Message;
import com.ellaria.gechuan.driver.socket.message.base.MessageType;

/**
 * 心跳报文
 */
public class HeartBeatMessage extends Message {

    public HeartBeatMessage(String clientUuid) {
        super(MessageType.HEART_BEAT);
        setClientUuid(clientUuid);
    }
}
