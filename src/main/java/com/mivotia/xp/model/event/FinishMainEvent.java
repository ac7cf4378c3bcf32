package com.mivotia.xp.model.event;

/**
 * 退出登录，关闭首页
 */
public class FinishMainEvent {
}
