/*
 * Holds the letters a record is sorted by, read through getSortLetters; there are no other fields.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;
import java.io.Serializable;

/**
 * 按拼音首字母排序
 */

public class SortBaseModel implements ProguardKeep, Serializable {

    public String sortLetters;//拼音首字母

    public String getSortLetters() {
        return sortLetters;
    }
}
