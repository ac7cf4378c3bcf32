package com.mivotia.xp.model.event;

/**
 * 匹配筛选条件已修改
 */
public class FilterMatchEvent {
}
