/*
 * Declares View2 and Presenter interfaces that add nothing to BaseView and BasePresenter.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

public interface BlankContract {
    interface View2 extends BaseView {}

    interface Presenter extends BasePresenter {}
}
