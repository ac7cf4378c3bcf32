// Stand-in for RongCloud CallLib io.rong.calllib.CallUserProfile: one participant of a call and its (empty) video view.
package io.rong.calllib;

import android.view.SurfaceView;

public class CallUserProfile {
    private final String userId;
    private final RongCallCommon.CallMediaType mediaType;
    SurfaceView videoView;

    CallUserProfile(String userId, RongCallCommon.CallMediaType mediaType) {
        this.userId = userId;
        this.mediaType = mediaType;
    }

    public String getUserId() {
        return userId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public SurfaceView getVideoView() {
        return videoView;
    }
}
