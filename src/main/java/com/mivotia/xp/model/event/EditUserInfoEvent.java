/*
 * Event returning one edited profile item: fromWhere picks the item, content carries text and
 * labels carries chosen tags.
 */
package com.mivotia.xp.model.event;

import com.mivotia.xp.model.LabelModel;
import java.util.List;

/**
 * 编辑资料返回
 */
public class EditUserInfoEvent {

    public int fromWhere;//1昵称 2签名 3标签 4地址
    public String content;
    public List<LabelModel> labels;

    public EditUserInfoEvent(int fromWhere, String content, List<LabelModel> labels) {
        this.fromWhere = fromWhere;
        this.content = content;
        this.labels = labels;
    }
}
