// Stand-in for RongCloud IMLib 2.x io.rong.message.ContactNotificationMessage: a contact (friend request) notification,
// encoded as {"message"} JSON.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {
    /**
     * Only the text survives here; the library's class also encodes the operation, source and
     * target user ids, and extra.
     */
    private String message;

    public ContactNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            message = json.optString("message", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ContactNotificationMessage(Parcel in) {
        this(in.createByteArray());
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("message", message);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
