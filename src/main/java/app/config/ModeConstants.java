/*
 * Two int mode values, 0 and 1, shared as compile-time constants.
 */
package app.config;

public class ModeConstants {

    public static final int MODE_FIRST=0;
    public static final int MODE_SECOND=1;
}
