// Stand-in for RongCloud CallLib io.rong.calllib.RongCallSession: who calls whom, the media type and the call's times.
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RongCallSession implements Parcelable {
    String callId;
    String targetId;
    RongCallCommon.CallMediaType mediaType;
    String selfUserId;
    String inviterUserId;
    long startTime;
    long activeTime;
    List<CallUserProfile> participantProfileList = new ArrayList<>();

    RongCallSession() {
    }

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    // 发起 (或收到) 呼叫的时间
    public long getStartTime() {
        return startTime;
    }

    // 接通的时间，未接通为 0
    public long getActiveTime() {
        return activeTime;
    }

    public List<CallUserProfile> getParticipantProfileList() {
        return participantProfileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // 视频画面不随之传递
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(targetId);
        dest.writeString(mediaType.name());
        dest.writeString(selfUserId);
        dest.writeString(inviterUserId);
        dest.writeLong(startTime);
        dest.writeLong(activeTime);
        dest.writeInt(participantProfileList.size());
        for (CallUserProfile profile : participantProfileList) {
            dest.writeString(profile.getUserId());
            dest.writeString(profile.getMediaType().name());
        }
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            RongCallSession session = new RongCallSession();
            session.callId = in.readString();
            session.targetId = in.readString();
            session.mediaType = RongCallCommon.CallMediaType.valueOf(in.readString());
            session.selfUserId = in.readString();
            session.inviterUserId = in.readString();
            session.startTime = in.readLong();
            session.activeTime = in.readLong();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                session.participantProfileList.add(new CallUserProfile(in.readString(), RongCallCommon.CallMediaType.valueOf(in.readString())));
            }
            return session;
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
