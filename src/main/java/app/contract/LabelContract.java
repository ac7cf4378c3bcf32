/*
 * Pairs a label view that receives a list of LabelModel with a presenter that loads the labels for
 * a given type string.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.LabelModel;

import java.util.List;

public interface LabelContract {

    interface LabelView extends BaseView {

        void showLabels(List<LabelModel> data);
    }

    interface LabelPresenter extends BasePresenter {

        void loadLabels(String type);
    }
}
