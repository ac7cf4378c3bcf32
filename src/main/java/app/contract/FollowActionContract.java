/*
 * Declares a View2 that takes a UserModel result and a Presenter that takes a whole UserModel to
 * follow, block or report, while unfollowAll takes nothing.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

public interface FollowActionContract {
    interface View2 extends BaseView {
        void showFollowResult(UserModel result);
    }

    interface Presenter extends BasePresenter {
        void followUser(UserModel user);
        void unfollowAll();
        void blockUser(UserModel user);
        void reportUser(UserModel user);
    }
}
