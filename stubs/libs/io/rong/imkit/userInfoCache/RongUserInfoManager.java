// Stand-in for RongCloud IMKit 2.x io.rong.imkit.userInfoCache.RongUserInfoManager: the kit's user info cache, filled by
// refreshUserInfoCache.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager sInstance = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    /**
     * Only the cache is read here, while on a miss IMKit also asks the app's UserInfoProvider.
     */
    public UserInfo getUserInfo(String userId) {
        return cache.get(userId);
    }

    // 名字或头像变了才刷新界面
    public void setUserInfo(UserInfo userInfo) {
        UserInfo old = cache.put(userInfo.getUserId(), userInfo);
        if (old == null || !String.valueOf(old.getName()).equals(String.valueOf(userInfo.getName()))
                || !String.valueOf(old.getPortraitUri()).equals(String.valueOf(userInfo.getPortraitUri()))) {
            RongCloudServer.changed();
        }
    }
}
