/*
 * Plain holder that IMManager passes between the SDK calls and its stored preferences.
 */
package com.mivotia.xp.im;

/**
 * 消息免打扰时段: 开始时间 (HH:mm:ss) 和持续的分钟数
 */
public class QuietHours {
    public String startTime;
    public int spanMinutes;

    public QuietHours(String startTime, int spanMinutes) {
        this.startTime = startTime;
        this.spanMinutes = spanMinutes;
    }
}
