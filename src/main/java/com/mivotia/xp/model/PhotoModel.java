/*
 * Pairs an image path with a selection flag, both readable and writable through accessors; the
 * flag starts false.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 照片
 */

public class PhotoModel implements ProguardKeep {

    public String path;
    public boolean isSelect;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
