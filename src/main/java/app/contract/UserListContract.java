package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

/**
 * Pairs the user list screen's callbacks with its presenter; the total comes through its own
 * callback, apart from the list.
 */
public interface UserListContract {
    interface View2 extends BaseView {
        void showUserList(List<UserModel> list);
        void showTotal(int total);
        void showUser(UserModel model);
    }
    interface Presenter extends BasePresenter {
        void loadUsers();
        void searchUsers(String keyword, int searchType);
        void updateUserStatus(String userId, String status, boolean isEjected);
    }
}
