/*
 * Declares a View2 that takes a UserModel list and a Presenter whose one query takes a page, a
 * type and an isRefresh flag.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface UserPageContract {
    interface View2 extends BaseView {
        void showUserPage(List<UserModel> userList);
    }

    interface Presenter extends BasePresenter {
        void queryUsers(String page, String type, boolean isRefresh);
    }
}
