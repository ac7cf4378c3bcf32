/*
 * Declares a View2 that takes a UserModel list and a Presenter with one fetch call.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface RecommendUserContract {
    interface View2 extends BaseView {
        void showRecommend(List<UserModel> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * The index is an int while the user id and label are strings.
         */
        void fetchRecommend(String userId, String label, int index);
    }
}
