/*
 * Chat extension plugin that starts a video session with the current conversation target. onClick
 * stores the application context and checks a fixed permission list. When all are held,
 * startVideoActivity runs at once; otherwise the extension asks for them and reports back through
 * onRequestPermissionResult, which retries or shows the permissions that are still missing.
 * startVideoActivity stops when a call is already running or no network is connected, and
 * otherwise opens the beauty screen for the target through IntentUtils.
 */
package com.mivotia.xp.im;

import androidx.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.mivotia.xp.R;
import com.mivotia.xp.util.IntentUtils;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class VideoPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    public static final String TAG = "VideoPlugin";

    /**
     * Set in onClick before any path reaches startVideoActivity, which uses it for strings, toasts
     * and the connectivity service.
     */
    public Context context;

    public Conversation.ConversationType conversationType;
    public String targetId;

@Override
public String obtainTitle(Context context) {
    return  "";
}

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        context = currentFragment.getActivity().getApplicationContext();

        String permission[] = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_PHONE_STATE
        };
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permission)) {
            startVideoActivity(extension);
        } else {
            // Passing this plugin as the callback routes the user's answer to
            // onRequestPermissionResult below.
            extension.requestPermissionForPluginResult(permission, 255, this);
        }
    }

    private void startVideoActivity(RongExtension extension) {
        // Stored on the plugin as the conversation last opened through it; only targetId is passed
        // on.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        // 已有通话进行中时不再发起新的通话
        RongCallSession profile = RongCallClient.getInstance().getCallSession();
        // A session with a positive start time counts as a call in progress. The warning names
        // audio when the session's media type is AUDIO, and video for any other type.
        if (profile != null && profile.getStartTime() > 0) {
            String warning = (profile.getMediaType() == RongCallCommon.CallMediaType.AUDIO) ? context.getString(R.string.rc_voip_call_audio_start_fail) : context.getString(R.string.rc_voip_call_video_start_fail);
            Toast.makeText(context, warning, Toast.LENGTH_SHORT).show();
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active network that is both connected and available goes ahead; with no active
        // network the value is null and the error toast is shown.
        if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable()) {
            IntentUtils.toBeautyActivity(context, targetId);
        } else {
            Toast.makeText(context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Checks the requested permissions again instead of reading grantResults, which are used
        // only to build the denial message.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            startVideoActivity(extension);
        } else {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }
}
