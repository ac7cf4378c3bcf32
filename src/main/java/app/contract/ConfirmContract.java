/*
 * Declares a View2 with no methods of its own and a Presenter with one no-argument call.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

public interface ConfirmContract {
    interface View2 extends BaseView {}

    interface Presenter extends BasePresenter {
        void confirmAction();
    }
}
