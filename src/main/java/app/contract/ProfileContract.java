/*
 * Pairs a profile view, which displays a UserModel or a message string, with a presenter that
 * offers separate load and refresh calls.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

public interface ProfileContract {

    interface ProfileView extends BaseView {

        void showProfile(UserModel userModel);

        void showMessage(String message);
    }

    interface ProfilePresenter extends BasePresenter {

        void loadProfile();

        void refreshProfile();
    }
}
