/*
 * Plain holder whose only field is an integer status code.
 */
package com.mivotia.xp.im;

/**
 * 截图消息回执Bean
 */
public class ScreenCaptureResult {
    public int status;
}
