/*
 * Declares View2 and Presenter interfaces with no members beyond BaseView and BasePresenter.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

public interface EmptyContract {
    interface View2 extends BaseView {}

    interface Presenter extends BasePresenter {}
}
