package com.mivotia.xp.model.event;

/**
 * 刷新个人信息
 */
public class GetUserInfoEvent {
}
