package com.mivotia.xp.profile;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.SaveModelToSPUtil;

/** Registers a new phone through the app's repository calls (code checked, draft, registerByMobile). */
public final class NewUsers {

    private NewUsers() {
    }

    /**
     * The server's login answer for the new user, registered with an uploaded avatar, the sex and
     * the label ids given; nothing is signed in (see signIn).
     */
    public static CommonModel register(String phone, String nickName, String sex, String labels) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        repository.checkCode(phone, TestBackend.smsCode(phone)).blockingGet();
        PerfectInfoModel draft = new PerfectInfoModel();
        draft.setMobile(phone);
        draft.setLoginPwd("abc123");
        draft.setNickName(nickName);
        draft.setSex(sex);
        draft.setLabel(labels);
        draft.setHeadImagePath(repository.singleUploadPhoto(Ui.picture().getPath()).blockingGet().data.getUrl());
        SaveModelToSPUtil.savePerfectData(draft);
        BaseResponse<CommonModel> answer = repository.register().blockingGet();
        if (!"0".equals(answer.code)) {
            throw new AssertionError("register refused: " + answer.message);
        }
        return answer.data;
    }

    /** Stores token and user info as the last profile step leaves them. */
    public static CommonModel signIn(CommonModel login) {
        SaveModelToSPUtil.saveUserToken(login.getToken());
        SaveModelToSPUtil.saveUserInfo(login);
        return login;
    }
}
