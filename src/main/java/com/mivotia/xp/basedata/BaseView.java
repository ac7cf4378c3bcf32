package com.mivotia.xp.basedata;

/**
 * Base view
 *
 */

public interface BaseView {
}
