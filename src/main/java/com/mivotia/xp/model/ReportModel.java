/*
 * Pairs a report reason name with a selection flag; the flag is a primitive, so a new reason
 * starts unselected.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 举报原因
 */

public class ReportModel implements ProguardKeep {

    public String name;
    public boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
