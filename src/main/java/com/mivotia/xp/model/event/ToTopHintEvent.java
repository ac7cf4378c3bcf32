package com.mivotia.xp.model.event;

/**
 * 置顶提示
 */
public class ToTopHintEvent {
}
