// Stand-in for RongCloud CallKit io.rong.callkit.util.RingingMode: which ring a call screen plays.
package io.rong.callkit.util;

public enum RingingMode {
    Incoming, Outgoing
}
