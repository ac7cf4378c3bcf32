/*
 * Single call action whose name string equals the constant's name and is returned by getName.
 */
package com.mivotia.xp.im;

/**
 * 通话界面的动作，取值与 CallKit 的同名枚举一致 (通话界面按名字解析)
 */
public enum RongCallAction {
    ACTION_OUTGOING_CALL("ACTION_OUTGOING_CALL");

    private final String name;

    RongCallAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
