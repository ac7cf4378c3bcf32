package com.mivotia.xp.model.event;

/**
 * 重新匹配
 */
public class AgainMatchEvent {
}
