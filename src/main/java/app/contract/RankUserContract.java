/*
 * Declares a View2 that takes a UserModel ranking list and a Presenter with one fetch call.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface RankUserContract {
    interface View2 extends BaseView {
        void showRanking(List<UserModel> rankList);
    }

    interface Presenter extends BasePresenter {
        /**
         * The index is an int while the rank type and label are strings.
         */
        void fetchRanking(String rankType, String label, int index);
    }
}
