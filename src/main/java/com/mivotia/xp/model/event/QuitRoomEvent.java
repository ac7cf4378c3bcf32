package com.mivotia.xp.model.event;

/**
 * 退出随聊房间
 */
public class QuitRoomEvent {
}
