/*
 * Declares a View2 for user info, logout, banner, tab badges and counts, and a Presenter with
 * seven calls of which only switchTab takes an argument.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;

public interface MineContract {
    interface View2 extends BaseView {
        void showUserInfo(UserModel user);
        void showLogout();
        void showBanner(CommonModel model);
        /**
         * The badge pairs a tab name string with an int count, whereas switchTab on the Presenter
         * takes an int index.
         */
        void showTabBadge(String tabName, int badgeCount);
        void showCounts(CommonModel countModel);
    }

    interface Presenter extends BasePresenter {
        void loadBanner();
        void logout();
        void loadCounts();
        void switchTab(int tabIndex);
        void loadMenu();
        void refreshMine();
        void checkLogin();
    }
}
