package com.mivotia.xp.model.event;

/**
 * 精选筛选条件已修改
 */
public class FilterPickEvent {
}
