package com.mivotia.xp.model.event;

/**
 * 任务中心关闭，刷新星星
 */
public class ManageTaskEvent {
}
