/*
 * Declares a View2 that takes a list of UserModel and a Presenter that searches by a page given as
 * a String and adds or removes by user id.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface BlacklistContract {
    interface View2 extends BaseView {
        void showBlacklist(List<UserModel> blacklist);
    }

    interface Presenter extends BasePresenter {
        void searchBlacklist(String page);
        void addToBlacklist(String userId);
        void removeFromBlacklist(String userId);
    }
}
