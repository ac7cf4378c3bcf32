/*
 * Declares a View2 that takes a follower list, an int count or an empty state, and a Presenter for
 * loading and following.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface FollowListContract {
    interface View2 extends BaseView {
        void showFollowers(List<UserModel> followers);
        void showFollowCount(int count);
        void showEmpty();
    }

    interface Presenter extends BasePresenter {
        /**
         * The page is a String while the target user id is an int.
         */
        void loadFollowers(String page, int targetUserId);
        /**
         * The boolean follow argument is passed with the user id and type string in one call.
         */
        void followUser(String userId, String type, boolean follow);
    }
}
