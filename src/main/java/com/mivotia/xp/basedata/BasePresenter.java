package com.mivotia.xp.basedata;

/**
 * Base Presenter
 *
 */

public interface BasePresenter{
}
