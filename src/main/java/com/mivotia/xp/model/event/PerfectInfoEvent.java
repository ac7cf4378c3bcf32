/*
 * Event carrying the picked height and weight, both as Strings.
 */
package com.mivotia.xp.model.event;

/**
 * 身高体重选择结果
 */
public class PerfectInfoEvent {

    public String height;
    public String weight;

    public PerfectInfoEvent(String height, String weight) {
        this.height = height;
        this.weight = weight;
    }
}
