/*
 * Declares a View2 that takes a DynamicModel list and a Presenter whose load and refresh calls
 * take the same type, dynamic id and showLoading arguments.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.DynamicModel;

import java.util.List;

public interface DynamicListContract {
    interface View2 extends BaseView {
        void showDynamicList(List<DynamicModel> listBannerList);
    }

    interface Presenter extends BasePresenter {
        void loadDynamics(String type, String dynamicId, boolean showLoading);
        void refreshDynamics(String type, String dynamicId, boolean showLoading);
    }
}
