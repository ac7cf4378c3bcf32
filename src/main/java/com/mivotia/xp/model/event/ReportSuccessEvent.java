/*
 * Event signalling a successful report or block, tagged with an int source.
 */
package com.mivotia.xp.model.event;

/**
 * 举报 / 拉黑成功
 */
public class ReportSuccessEvent {

    public int fromWhere;

    public ReportSuccessEvent(int fromWhere) {
        this.fromWhere = fromWhere;
    }
}
