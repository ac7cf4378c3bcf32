package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface PersonalHomeContract {
    interface View2 extends BaseView {
        void showUserInfo(UserModel userModel);
        void showFansCount(int count);
        void showDynamicCount(int count);
        void showDynamics(List<DynamicModel> dynamics);
    }

    interface Presenter extends BasePresenter {
        void getUserInfo(String userId);
        void loadFans(String userId, int page);
        void loadDynamics(String userId, int page);
        /**
         * likeType is an int, unlike the string ids around it.
         */
        void likeDynamic(String dynamicId, int likeType);
        void blockUser(String targetUserId);
        void deleteDynamic(String dynamicId);
        /**
         * isFirstUpdate is the only flag here, and all the other profile fields, including the
         * avatar, are strings.
         */
        void updateProfile(String userId, String nickname, String signature, String avatar, boolean isFirstUpdate);
    }
}
