// Stand-in for RongCloud CallKit io.rong.callkit.RongCallAction: whether the call screen dials out, answers, or comes back
// from the call's float box.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL("ACTION_OUTGOING_CALL"),
    ACTION_INCOMING_CALL("ACTION_INCOMING_CALL"),
    ACTION_RESUME_CALL("ACTION_RESUME_CALL");

    private final String name;

    RongCallAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
