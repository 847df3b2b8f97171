/*
 * Queue-list update event whose single constructor takes only a code, so it can carry no payload.
 */
package com.ellaria.gechuan.driver.event;

/**
 * 更新完成排队列表数据发送事件
 */
public class UpdataQueuelListEvent extends BaseEvent {
    public UpdataQueuelListEvent(int what) {
        super(what);
    }
}
