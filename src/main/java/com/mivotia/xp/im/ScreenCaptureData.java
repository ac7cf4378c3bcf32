/*
 * Holds a URI string and a millisecond timestamp, both set by the constructor.
 */
package com.mivotia.xp.im;

public class ScreenCaptureData {
    public String uri;
    public long timeStamp;


    public ScreenCaptureData(String musicFileUrl, long timeMillisFromDate) {
        uri = musicFileUrl;
        timeStamp = timeMillisFromDate;
    }
}
