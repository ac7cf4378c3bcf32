// Stand-in for RongCloud CallLib io.rong.calllib.IVideoFrameListener: hook that may replace each outgoing video frame.
package io.rong.calllib;

import io.rong.rongcall.CallVideoFrame;

public interface IVideoFrameListener {
    CallVideoFrame processVideoFrame(CallVideoFrame callVideoFrame);
}
