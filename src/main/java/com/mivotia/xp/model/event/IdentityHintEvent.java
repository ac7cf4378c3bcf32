package com.mivotia.xp.model.event;

/**
 * 实名认证提示
 */
public class IdentityHintEvent {
}
