/*
 * Declares a View2 for a UserModel, a follow state, a removed dynamic and a DynamicModel list, and
 * a Presenter for user info, dynamics, follows and praise.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface PersonalHomeContract {
    interface View2 extends BaseView {
        void showUserInfo(UserModel userModel);
        /**
         * The follow state is an int, the same type that followUser and unfollowUser take.
         */
        void showFollowState(int type);
        void removeDynamic(int position);
        void showDynamics(List<DynamicModel> dynamics);
    }

    interface Presenter extends BasePresenter {
        void getUserInfo(String userId);
        /**
         * deleteDynamic takes the same int position that removeDynamic on View2 accepts.
         */
        void deleteDynamic(String dynamicId, int position);
        void followUser(String userId, int type);
        void unfollowUser(String userId, int type);
        void praiseDynamic(String dynamicId);
        void cancelPraise(String dynamicId);
        /**
         * Page number and page size are strings, passed with a dynamic id, a user id and a
         * showLoading flag.
         */
        void loadDynamics(String dynamicId, String userId, String pageNum, String pageSize, boolean showLoading);
    }
}
