// Stand-in for RongCloud IMLib 2.x io.rong.imlib.model.MessageContent: base of every message body (encode to bytes, decode from bytes).
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    // 内容按 encode() 的字节写入, 由内容类的 (byte[]) 构造函数解码
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
