/*
 * Declares a View2 that takes a message string and a Presenter for registering, validation codes,
 * password reset, phone change or binding, login and account checks.
 */
package app.contract;

import com.mivotia.xp.basedata.BasePresenter;
import com.mivotia.xp.basedata.BaseView;

public interface RegisterContract {
    interface View2 extends BaseView {
        void showCodeSent(String message);

    }
    interface Presenter extends BasePresenter {
        /**
         * countryCode is an int, unlike the phone, password and code strings.
         */
        void register(String phone, String password, int countryCode, String code);

        void getValidateCode(String phone);

        void resetPassword(String phone, String password);

        /**
         * changePhone and bindPhone take the same pair of new and old phone strings.
         */
        void changePhone(String phone, String oldPhone);

        void bindPhone(String phone, String oldPhone);

        void login(String phone, String password, String code);
        void checkAccount(String account);
    }
}
