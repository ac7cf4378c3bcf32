package com.mivotia.xp.match;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.SaveModelToSPUtil;

import java.util.HashMap;
import java.util.Map;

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
        String phone = String.format("1391400%04d", ++next);
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        repository.checkCode(phone, TestBackend.smsCode(phone)).blockingGet();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("nickName", name + next);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("height", height);
        params.put("weight", weight);
        params.put("label", label);
        params.put("loginPwd", "");
        BaseResponse<CommonModel> login = repository.apiService.register(params).blockingGet();
        if (!"0".equals(login.code)) {
            throw new AssertionError("register refused: " + login.message);
        }
        signInAs(login.data);
        return login.data;
    }

    /** Stores this user's token and info, so the app's next calls are made as this user. */
    static void signInAs(CommonModel user) {
        SaveModelToSPUtil.saveUserToken(user.getToken());
        SaveModelToSPUtil.saveUserInfo(user);
    }
}
