/*
 * Declares a View2 that takes lists of UserDynamicList and UserModel, and a Presenter whose three
 * calls share a signature.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserDynamicList;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface DynamicLikeContract {
    interface View2 extends BaseView {
        void showUserDynamics(List<UserDynamicList> userDynamicList);
        void showLikers(List<UserModel> likers);
    }

    interface Presenter extends BasePresenter {
        /**
         * followItem, likeItem and collectItem each take a page index and size as strings plus a
         * showLoading flag, so their signatures differ only by name.
         */
        void followItem(String pageIndex, String pageSize, boolean showLoading);
        void likeItem(String pageIndex, String pageSize, boolean showLoading);
        void collectItem(String pageIndex, String pageSize, boolean showLoading);
    }
}
