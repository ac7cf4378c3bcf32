package com.mivotia.xp.model.event;

/**
 * 星星不足提示
 */
public class NoStarHintEvent {
}
