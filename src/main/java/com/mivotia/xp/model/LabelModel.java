/*
 * Serves two uses with one shape: a tag with id and name, or a common question with a title and a
 * link to its details, plus a selection flag. Fields the current use leaves unset stay null;
 * Serializable lets instances travel through Java serialization.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;

/**
 * 标签 / 常见问题
 */

public class LabelModel implements ProguardKeep, Serializable {

    public String id;
    public String name;
    public String title;//问题标题
    public String contentUrl;//问题详情地址
    public boolean isSelect;//是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
