package com.mivotia.xp;

import static com.mivotia.xp.TestBackend.ok;

import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.SaveModelToSPUtil;

/** Registers a new phone through the app's repository calls (code checked, draft, registerByMobile). */
public final class NewUsers {

    private NewUsers() {
    }

    /** Where ValidateCodeActivity leaves a new phone: its code checked, the draft holding phone and password. */
    public static PerfectInfoModel checked(String phone) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        repository.checkCode(phone, TestBackend.smsCode(phone)).blockingGet();
        PerfectInfoModel draft = new PerfectInfoModel();
        draft.setMobile(phone);
        draft.setLoginPwd("abc123");
        SaveModelToSPUtil.savePerfectData(draft);
        return draft;
    }

    /** The server's login answer for the draft of a checked phone, registered as the last profile step does; nothing is signed in. */
    public static CommonModel register(PerfectInfoModel draft) {
        SaveModelToSPUtil.savePerfectData(draft);
        BaseResponse<CommonModel> answer = MainRepository.getInstance().register().blockingGet();
        if (!"0".equals(answer.code)) {
            throw new AssertionError("register refused: " + answer.message);
        }
        return answer.data;
    }

    /**
     * The server's login answer for the new user, registered with an uploaded avatar, the sex and
     * the label ids given; nothing is signed in (see signIn).
     */
    public static CommonModel register(String phone, String nickName, String sex, String labels) {
        PerfectInfoModel draft = checked(phone);
        draft.setNickName(nickName);
        draft.setSex(sex);
        draft.setLabel(labels);
        draft.setHeadImagePath(MainRepository.getInstance().singleUploadPhoto(Ui.picture().getPath()).blockingGet().data.getUrl());
        return register(draft);
    }

    /** Stores token and user info as the last profile step leaves them. */
    public static CommonModel signIn(CommonModel login) {
        SaveModelToSPUtil.saveUserToken(login.getToken());
        SaveModelToSPUtil.saveUserInfo(login);
        return login;
    }

    /** Makes the two friends through the app's calls: a request from the first, accepted by the second (left signed in). */
    public static void befriend(CommonModel from, CommonModel to) {
        signIn(from);
        ok(MainRepository.getInstance().applyFriend(to.getUserId()).blockingGet());
        signIn(to);
        String request = MainRepository.getInstance().getFriendInviteList().blockingGet().data.getUntreatedList().get(0).getId();
        ok(MainRepository.getInstance().approveFriendInvite(request, "1").blockingGet());
    }
}
