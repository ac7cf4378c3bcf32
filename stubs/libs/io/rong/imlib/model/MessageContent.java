// Stand-in for RongCloud IMLib 2.x io.rong.imlib.model.MessageContent: base of every message body (encode to bytes, decode from bytes).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }
}
