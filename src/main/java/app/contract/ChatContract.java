/*
 * Declares a View2 with a callback for one CommonModel message, separate no-argument empty and
 * error callbacks and a UserModel list callback, plus a Presenter for history, clearing and
 * sending.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface ChatContract {
    interface View2 extends BaseView {
        void showChatMessage(CommonModel chatMessage);
        void showChatEmpty();
        void showChatError();
        void showOnlineUsers(List<UserModel> onlineUsers);
    }

    interface Presenter extends BasePresenter {
        void loadChatHistory();
        void clearChat();
        /**
         * The message type is a free String and anonymity is a separate flag in the same call.
         */
        void sendMessage(String content, String messageType, boolean isAnonymous);
    }
}
