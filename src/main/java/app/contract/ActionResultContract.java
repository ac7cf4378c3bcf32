/*
 * Declares a View2 that takes one CommonModel result and a Presenter whose submitReport and
 * setAgreed calls state no required order between them.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

public interface ActionResultContract {
    interface View2 extends BaseView {
        void showResult(CommonModel model);
    }

    interface Presenter extends BasePresenter {
        void submitReport(String relationId, String reportType);

        void setAgreed(boolean agreed);
    }
}
