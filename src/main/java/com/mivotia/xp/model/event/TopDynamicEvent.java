package com.mivotia.xp.model.event;

/**
 * 动态已置顶
 */
public class TopDynamicEvent {
}
