package com.mivotia.xp.match;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;

/** New users for the match tests, registered through the backend's own SMS and register calls. */
final class Users {
    private static int next;

    private Users() {
    }

    /**
     * Registers a new user (sex MALE/FEMALE, height in cm, label ids "1,2") and leaves the app signed
     * in as that user, as the login screen does. Returns the server's login answer.
     */
    static synchronized CommonModel register(String name, String sex, String birthday, String height, String weight, String label) {
        PerfectInfoModel draft = NewUsers.checked(String.format("1391400%04d", ++next));
        draft.setNickName(name + next);
        draft.setSex(sex);
        draft.setBirthday(birthday);
        draft.setHeight(height);
        draft.setWeight(weight);
        draft.setLabel(label);
        return NewUsers.signIn(NewUsers.register(draft));
    }
}
