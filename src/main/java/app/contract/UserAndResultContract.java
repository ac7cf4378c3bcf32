/*
 * Declares a View2 that takes a UserModel list or a CommonModel outcome, and a Presenter that
 * queries a relation by two ids or refreshes.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface UserAndResultContract {
    interface View2 extends BaseView {
        void showUsers(List<UserModel> userList);
        void showOutcome(CommonModel result);
    }

    interface Presenter extends BasePresenter {
        void queryRelation(String userId, String targetId);
        void refreshAll();
    }
}
