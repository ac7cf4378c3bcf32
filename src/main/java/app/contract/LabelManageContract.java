/*
 * Declares a View2 that takes a LabelModel list and a Presenter that gets labels by type, adds a
 * code and value pair, removes by id or resets.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.LabelModel;

import java.util.List;

public interface LabelManageContract {
    interface View2 extends BaseView {
        void showLabelManage(List<LabelModel> labels);
    }

    interface Presenter extends BasePresenter {
        void getLabels(String labelType);
        void addLabel(String labelCode, String labelValue);
        void resetLabels();
        void removeLabel(String labelId);
    }
}
