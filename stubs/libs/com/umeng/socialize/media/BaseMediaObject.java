// Stand-in for Umeng U-Share com.umeng.socialize.media.BaseMediaObject: title, description and thumbnail of shared media;
// a share goes nowhere here, so none is kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
