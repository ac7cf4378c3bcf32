// Stand-in for Umeng U-Share com.umeng.socialize.media.UMWeb: a web page to share (not kept: a share goes nowhere here).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
