/*
 * Declares a View2 with no callbacks of its own and a Presenter with two share calls.
 */
package app.contract;

import android.app.Activity;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

public interface ShareContract {
    interface View2 extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * Both share calls take an Android Activity first, and shareMedia adds a type, a title and
         * an int total.
         */
        void shareText(Activity activity, String text, String url);
        void shareMedia(Activity activity, String url, String type, String title, int total);
    }
}
