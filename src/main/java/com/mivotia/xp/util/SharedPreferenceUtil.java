/*
 * Reads and writes app-wide values in one private preference file named by SHAREDPREFERENCES_NAME:
 * the install time, the first-run flag, and the adolescent mode password and switch. Every
 * accessor opens the file through getAppSp, and each getter and setter pair shares one key
 * constant.
 */
package com.mivotia.xp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivotia.xp.basedata.StarApplication;

/**
 * 描述: SP工具类
 */
public class SharedPreferenceUtil {
    public final static Boolean DEFAULT_AOTU_LOGIN = false;
    /**
     * Equals DEFAULT_AOTU_LOGIN, so both defaults are false.
     */
    public final static Boolean DEFAULT_REMEBER_PWD = DEFAULT_AOTU_LOGIN;

    /**
     * SharedPreferences
     */
    public static final String SHAREDPREFERENCES_NAME = "my_sp";

    public static final String SP_INSTALL = "SP_INSTALL";//安装日期


    public static final String SP_IS_FIRST = "SP_IS_FIRST";//是否第一次


    public static final String SP_ADOLESCENT = "SP_ADOLESCENT";//青少年模式 密码
    public static final String SP_ADOLESCENT_ENABLE = "SP_ADOLESCENT_ENABLE";//青少年模式开关

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getAppSp() {
        // Looked up from StarApplication on every call rather than cached.
        return StarApplication.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 安装日期
     */
    public static String getInstallTime() {
        return getAppSp().getString(SP_INSTALL, "");
    }

    /**
     * @param time 安装日期
     */
    public static void setInstallTime(String time) {
        // apply queues the write and returns at once, unlike commit; a read right after it still
        // sees the new value.
        getAppSp().edit().putString(SP_INSTALL, time).apply();
    }

    /**
     * @return 是否第一次
     */
    public static boolean getIsFirst() {
        // Defaults to true, so a fresh install counts as the first run until settIsFirst(false) is
        // saved.
        return getAppSp().getBoolean(SP_IS_FIRST, true);
    }

    /**
     * @param firest 是否第一次
     */
    public static void settIsFirst(boolean firest) {
        getAppSp().edit().putBoolean(SP_IS_FIRST, firest).apply();
    }


    /**
     * @return 青少年模式 密码
     */
    public static String getAdolescentModelPwd() {
        return getAppSp().getString(SP_ADOLESCENT, "");
    }

    /**
     * @param pwd 青少年模式 密码
     */
    public static void setAdolescentModelPwd(String pwd) {
        getAppSp().edit().putString(SP_ADOLESCENT, pwd).apply();
    }

    /**
     * @return 青少年模式开关
     */
    public static boolean getAdolescentModel() {
        // Adolescent mode reads as off until it is enabled.
        return getAppSp().getBoolean(SP_ADOLESCENT_ENABLE, false);
    }

    /**
     * @param enable 青少年模式开关
     */
    public static void setAdolescentModel(boolean enable) {
        getAppSp().edit().putBoolean(SP_ADOLESCENT_ENABLE, enable).apply();
    }

}
