/*
 * Declares a View2 with no callbacks of its own and a Presenter for searches, suggestions and
 * keyword history.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

public interface SearchContract {
    interface View2 extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * Searching by type takes a keyword and type string with an int page, while searchByPage
         * adds an int total.
         */
        void searchByType(String keyword, String type, int page);
        void searchByPage(String keyword, int page, int total);
        void searchTopic(String topic, int page);
        void querySuggest(String prefix);
        void saveKeyword(String keyword);
        void deleteKeyword(String keyword);
        void clearHistory();
    }
}
