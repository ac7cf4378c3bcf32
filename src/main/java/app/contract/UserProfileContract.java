/*
 * Declares a View2 for a profile, loading and error states and keyed flags, and a Presenter that
 * reloads, gets info and sets nickname or visibility.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

public interface UserProfileContract {
    interface View2 extends BaseView {
        void showProfile(UserModel user);
        void showLoading();
        void showError();
        /**
         * showFlag pairs a string key with a boolean, while setVisible on the Presenter takes only
         * a boolean.
         */
        void showFlag(String key, boolean flag);
    }

    interface Presenter extends BasePresenter {
        void reloadProfile();
        void setNickname(String nickname);
        void getUserInfo(String userId);
        void setVisible(boolean visible);
    }
}
