// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.room.RongRTCRoom: a joined room.
package cn.rongcloud.rtc.room;

public class RongRTCRoom {
    private final String roomId;

    public RongRTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
