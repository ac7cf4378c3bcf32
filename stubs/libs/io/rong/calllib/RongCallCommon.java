// Stand-in for RongCloud CallLib io.rong.calllib.RongCallCommon: media types and the reasons a call ends.
package io.rong.calllib;

public class RongCallCommon {

    public enum CallMediaType {
        AUDIO(1), VIDEO(2);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This stub lists only some end reasons; the RongCloud enum defines more.
     */
    public enum CallDisconnectedReason {
        CANCEL(1), REJECT(2), HANGUP(3), NO_RESPONSE(5),
        REMOTE_CANCEL(11), REMOTE_REJECT(12), REMOTE_HANGUP(13),
        OTHER_DEVICE_HAD_ACCEPTED(21);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
