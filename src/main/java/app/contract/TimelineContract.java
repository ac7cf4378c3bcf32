/*
 * Declares a View2 that shows, appends or counts timeline entries, and a Presenter with three ways
 * to fetch them.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;
import com.mivotia.xp.model.UserModel;

import java.util.List;

public interface TimelineContract {
    interface View2 extends BaseView {
        void showTimeline(List<UserModel> timeline);
        void appendTimeline(List<UserModel> moreTimeline);
        void showNewCount(int newCount);
    }

    interface Presenter extends BasePresenter {
        /**
         * fetchTimeline takes the page as a String with an isRefresh flag and an int count,
         * whereas loadPage takes an int page and size.
         */
        void fetchTimeline(String userId, String page, boolean isRefresh, int count);
        void refreshTimeline();
        void loadPage(String userId, int page, int size);
    }
}
