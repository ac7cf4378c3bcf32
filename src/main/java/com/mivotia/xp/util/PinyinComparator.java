/*
 * Orders SortBaseModel items by their sort-letter string. "@" goes first and "#" goes last, equal
 * strings tie, and any other letters compare in String order.
 */
package com.mivotia.xp.util;

import com.mivotia.xp.model.SortBaseModel;

import java.util.Comparator;

/**
 * 描述:字母自定义排列
 */
public class PinyinComparator implements Comparator<SortBaseModel> {
    @Override
    public int compare(SortBaseModel o1, SortBaseModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // For example, "A" against "C" gives a negative value, so "A" sorts first.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
