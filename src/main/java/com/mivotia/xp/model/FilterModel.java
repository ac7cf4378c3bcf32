/*
 * Carries search filter criteria as plain strings: age, height and weight as start/end pairs, a
 * distance, a label id, sex, a search point as latitude and longitude, and a filter mode. Nothing
 * here parses or checks a value, so a start above its end or a non-numeric value passes through
 * unchanged. Each field is public and also has a getter and setter that only read or write it.
 * toString prints every field for logging.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * 筛选条件
 */
public class FilterModel implements ProguardKeep {
    /**
     * Range bounds come in pairs (ageStart/ageEnd, and likewise for height and weight), and an
     * unset bound stays null.
     */
    public String ageEnd;
    public String ageStart;
    public String distance;
    public String heightEnd;
    public String heightStart;
    public String labelId;
    public String sex;
    public String weightEnd;
    public String weightStart;
    /**
     * The search point is kept as text, and no coordinate range is enforced.
     */
    public String findLat;
    public String findLng;
    /**
     * This is the only field with a default: a new instance filters on "ALL" while every other
     * field is null.
     */
    public String filter = "ALL";

    public String getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(String ageEnd) {
        this.ageEnd = ageEnd;
    }

    public String getAgeStart() {
        return ageStart;
    }

    public void setAgeStart(String ageStart) {
        this.ageStart = ageStart;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHeightEnd() {
        return heightEnd;
    }

    public void setHeightEnd(String heightEnd) {
        this.heightEnd = heightEnd;
    }

    public String getHeightStart() {
        return heightStart;
    }

    public void setHeightStart(String heightStart) {
        this.heightStart = heightStart;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWeightEnd() {
        return weightEnd;
    }

    public void setWeightEnd(String weightEnd) {
        this.weightEnd = weightEnd;
    }

    public String getWeightStart() {
        return weightStart;
    }

    public void setWeightStart(String weightStart) {
        this.weightStart = weightStart;
    }

    public String getFindLat() {
        return findLat;
    }

    public void setFindLat(String findLat) {
        this.findLat = findLat;
    }

    public String getFindLng() {
        return findLng;
    }

    public void setFindLng(String findLng) {
        this.findLng = findLng;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public FilterModel() {
    }

    /**
     * Lists all twelve fields in declaration order, and unset ones print as null; for example, a
     * fresh instance shows ageEnd='null' and filter='ALL'.
     */
    @Override
    public String toString() {
        return "FilterModel{" +
                "ageEnd='" + ageEnd + '\'' +
                ", ageStart='" + ageStart + '\'' +
                ", distance='" + distance + '\'' +
                ", heightEnd='" + heightEnd + '\'' +
                ", heightStart='" + heightStart + '\'' +
                ", labelId='" + labelId + '\'' +
                ", sex='" + sex + '\'' +
                ", weightEnd='" + weightEnd + '\'' +
                ", weightStart='" + weightStart + '\'' +
                ", findLat='" + findLat + '\'' +
                ", findLng='" + findLng + '\'' +
                ", filter='" + filter + '\'' +
                '}';
    }
}
