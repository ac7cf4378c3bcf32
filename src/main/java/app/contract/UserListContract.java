/*
 * Declares a View2 that shows a list, removes a row by position or shows one user, and a Presenter
 * that loads, unmatches and pages.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

/**
 * Pairs the match list screen's callbacks with its presenter.
 */
public interface UserListContract {
    interface View2 extends BaseView {
        void showUserList(List<UserModel> list);
        void removeMatchRow(int position);
        void showUser(UserModel model);
    }
    interface Presenter extends BasePresenter {
        void loadUserInfo();
        /**
         * unmatchUser takes the same int position that removeMatchRow on View2 accepts.
         */
        void unmatchUser(String userId, int position);
        /**
         * Page and page size are strings, passed with a showDialog flag.
         */
        void loadMatches(String currentPage, String pageSize, boolean showDialog);
    }
}
