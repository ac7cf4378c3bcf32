/*
 * Outcome states a Resource can report; observers treat LOADING as not yet final.
 */
package com.mivotia.xp.im;

public enum Status {
    SUCCESS, ERROR, LOADING
}
