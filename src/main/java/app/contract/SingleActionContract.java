/*
 * Declares a View2 that takes a CommonModel result and a Presenter with one no-argument
 * submitAction.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

public interface SingleActionContract {
    interface View2 extends BaseView {
        void showActionResult(CommonModel model);
    }

    interface Presenter extends BasePresenter {
        void submitAction();
    }
}
