/*
 * Declares a View2 for save success, a UserModel of settings and keyed visibility, and a Presenter
 * that saves visibility or signature or verifies a password.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

public interface UserSettingContract {
    interface View2 extends BaseView {
        void showSaveSuccess();
        void showUserSettings(UserModel settings);
        void showVisibility(String key, boolean visibility);
    }

    interface Presenter extends BasePresenter {
        void saveVisibility(boolean value);
        void saveSignature(String signature);
        void verifyPassword(String password);
    }
}
