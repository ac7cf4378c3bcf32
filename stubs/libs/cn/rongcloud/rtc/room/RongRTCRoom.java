// Stand-in for RongCloud RTCLib 3.x cn.rongcloud.rtc.room.RongRTCRoom: a joined room.
package cn.rongcloud.rtc.room;

public class RongRTCRoom {
}
