// Stand-in for RongCloud CallLib io.rong.calllib.message.CallSTerminateMessage: the call summary put into the chat when a
// call ends, encoded as {"reason", "mediaType", "extra", "direction"} JSON.
package io.rong.calllib.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongCallCommon.CallMediaType mediaType;
    private String extra;
    private String direction;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            reason = json.has("reason") ? RongCallCommon.CallDisconnectedReason.valueOf(json.getString("reason")) : null;
            mediaType = json.has("mediaType") ? RongCallCommon.CallMediaType.valueOf(json.getString("mediaType")) : null;
            extra = json.optString("extra", null);
            direction = json.optString("direction", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RongCallCommon.CallDisconnectedReason getReason() {
        return reason;
    }

    public void setReason(RongCallCommon.CallDisconnectedReason reason) {
        this.reason = reason;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    // 通话时长等说明文字
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // "MO" 自己拨出，"MT" 对方打来
    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("reason", reason == null ? null : reason.name());
            json.putOpt("mediaType", mediaType == null ? null : mediaType.name());
            json.putOpt("extra", extra);
            json.putOpt("direction", direction);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
