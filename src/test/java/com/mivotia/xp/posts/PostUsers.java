package com.mivotia.xp.posts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.robolectric.RuntimeEnvironment;

/** New users for the post tests, registered as the registration screens leave them (token and user info stored). */
final class PostUsers {

    private PostUsers() {
    }

    static CommonModel register(String phone, String nickName) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        repository.checkCode(phone, TestBackend.smsCode(phone)).blockingGet();
        PerfectInfoModel model = new PerfectInfoModel();
        model.setMobile(phone);
        model.setLoginPwd("abc123");
        model.setNickName(nickName);
        model.setSex("FEMALE");
        model.setBirthday("1999-01-01");
        model.setHeight("165");
        model.setWeight("50");
        model.setLabel("1");
        SaveModelToSPUtil.savePerfectData(model);
        BaseResponse<CommonModel> answer = repository.register().blockingGet();
        if (!"0".equals(answer.code)) {
            throw new AssertionError("register refused: " + answer.message);
        }
        SaveModelToSPUtil.saveUserToken(answer.data.getToken());
        SaveModelToSPUtil.saveUserInfo(answer.data);
        return answer.data;
    }

    /** The device's last location, with the location permission granted (the main screen reports it). */
    static void locateAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }
}
