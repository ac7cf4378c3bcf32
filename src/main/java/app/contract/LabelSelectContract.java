/*
 * Declares a View2 that takes a selected UserModel or a LabelModel list, and a Presenter that
 * loads by label type, saves a code and value pair or clears.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface LabelSelectContract {
    interface View2 extends BaseView {
        void showSelectedUser(UserModel user);
        void showLabelList(List<LabelModel> labelList);
    }

    interface Presenter extends BasePresenter {
        void loadLabelsByType(String labelType);
        void saveLabels(String labelCode, String labelValue);
        void clearLabels();
    }
}
