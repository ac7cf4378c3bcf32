/*
 * Declares separate View2 callbacks for follow and unfollow results, each a CommonModel, and
 * Presenter calls that take the same targetUserId, followSource and isFollowed arguments.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.CommonModel;

public interface FollowToggleContract {
    interface View2 extends BaseView {
        void showFollowResult(CommonModel result);
        void showUnfollowResult(CommonModel result);
    }

    interface Presenter extends BasePresenter {
        void followTarget(String targetUserId, String followSource, boolean isFollowed);
        void unfollowTarget(String targetUserId, String followSource, boolean isFollowed);
    }
}
