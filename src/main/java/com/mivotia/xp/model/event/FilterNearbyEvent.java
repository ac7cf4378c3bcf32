/*
 * Event signalling changed nearby filters, tagged with an int telling where it came from.
 */
package com.mivotia.xp.model.event;

/**
 * 附近筛选条件已修改
 */
public class FilterNearbyEvent {

    public int fromWhere;

    public FilterNearbyEvent(int fromWhere) {
        this.fromWhere = fromWhere;
    }
}
