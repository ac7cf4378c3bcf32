/*
 * Declares a View2 that takes one InviteFriendModel and a Presenter whose single load call takes
 * no arguments.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.InviteFriendModel;

public interface InviteFriendContract {
    interface View2 extends BaseView {
        void showInviteInfo(InviteFriendModel inviteFriendModel);
    }

    interface Presenter extends BasePresenter {
        void loadInviteInfo();
    }
}
