/*
 * Registers a contact notification message under its own object name "ST:ContactNtf". Both
 * constructors only pass the Parcel or byte array to the parent, so decoding is unchanged.
 */
package com.mivotia.xp.im;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.message.ContactNotificationMessage;

@MessageTag(value = "ST:ContactNtf", flag = 1)
public class SealContactNotificationMessage extends ContactNotificationMessage {

    /**
     * 使指定的构造函数可序列化
     *
     * @param in 构造方法的输入。
     */
    public SealContactNotificationMessage(Parcel in) {
        super(in);
    }

    public SealContactNotificationMessage(byte[] data) {
        super(data);
    }
}
