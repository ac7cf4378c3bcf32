/*
 * Declares an empty interface with no members, usable only as a marker type.
 */
package com.mivotia.xp.basedata;

public interface ProguardKeep {
}
