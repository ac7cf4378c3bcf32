/*
 * Declares a View2 for a request list, a request result and a message string, and a Presenter that
 * loads, sends, accepts and rejects requests.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;

public interface FriendRequestContract {
    interface View2 extends BaseView {
        void showRequestList(CommonModel request);
        /**
         * The result callback takes the target UserModel alongside the CommonModel, so the view
         * gets both in one call.
         */
        void showRequestResult(CommonModel result, UserModel targetUser);
        void showRequestMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void loadRequests();
        void sendRequest(String message, String targetStudentId);
        /**
         * Accepting and rejecting take the sender as a whole UserModel, while sending takes a
         * target student id string.
         */
        void acceptRequest(UserModel sender);
        void rejectRequest(UserModel sender);
    }
}
