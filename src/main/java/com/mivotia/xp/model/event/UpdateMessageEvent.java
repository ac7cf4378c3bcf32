/*
 * Event asking for one conversation row to be refreshed: position selects the row and identity
 * gives its verification state.
 */
package com.mivotia.xp.model.event;

/**
 * 更新会话列表某一项
 */
public class UpdateMessageEvent {

    public String identity;//认证状态
    public int position;

    public UpdateMessageEvent(String identity, int position) {
        this.identity = identity;
        this.position = position;
    }
}
