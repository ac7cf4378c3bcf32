/*
 * Declares a View2 that takes a MessageModel list or a single MessageModel, and a Presenter for
 * loading and reading messages.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.MessageModel;

import java.util.List;

public interface MessageListContract {
    interface View2 extends BaseView {
        void showMessageList(List<MessageModel> messageList);
        void showMessage(MessageModel model);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loading takes a student id and an address id as strings plus a boolean flag.
         */
        void loadMessages(String studentId, String addressId, boolean flag);
        void readMessage(String vipOrderNo);
    }
}
