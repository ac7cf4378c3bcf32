/*
 * Exposes the IM SDK's typing status as LiveData. Each new model adds itself to a static list and
 * installs a fresh global typing listener. Every event becomes one TypingInfo that is posted to
 * all live models, so each screen must filter by conversation type and target id itself. onCleared
 * removes the model and clears the listener once no models remain.
 */
package com.mivotia.xp.im;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collection;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;

/**
 * 会话界面的数据: 各会话里对方的输入状态 (没有人输入时 typingList 为 null)，界面只取自己的会话
 */
public class ConversationViewModel extends AndroidViewModel {
    public MutableLiveData<TypingInfo> typingStatusInfo = new MutableLiveData<>();
    /**
     * Static and shared by every instance; the constructor, onCleared and the listener all read or
     * change it.
     */
    private static final ArrayList<ConversationViewModel> activeModels = new ArrayList<>();

    public ConversationViewModel(Application application) {
        super(application);
        activeModels.add(this);
        // The SDK keeps a single listener, so each construction replaces the previous one. Because
        // the new listener also posts to the whole list, earlier models keep receiving events.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {
                TypingInfo typingInfo = new TypingInfo();
                typingInfo.conversationType = type;
                typingInfo.targetId = targetId;
                // With an empty set typingList stays null, meaning nobody in that conversation is
                // typing now.
                if (typingStatusSet.size() > 0) {
                    typingInfo.typingList = new ArrayList<>();
                    for (TypingStatus status : typingStatusSet) {
                        TypingInfo.Typing typing = new TypingInfo.Typing();
                        typing.userId = status.getUserId();
                        typing.sendTime = status.getSentTime();
                        // Content type "RC:VcMsg" maps to voice; every other type counts as text.
                        typing.type = "RC:VcMsg".equals(status.getTypingContentType()) ? TypingInfo.Typing.Type.voice : TypingInfo.Typing.Type.text;
                        typingInfo.typingList.add(typing);
                    }
                }
                // Every model receives the same TypingInfo object.
                for (ConversationViewModel model : activeModels) {
                    model.typingStatusInfo.setValue(typingInfo);
                }
            }
        });
    }

    public LiveData<TypingInfo> getTypingStatusInfo() {
        return typingStatusInfo;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        activeModels.remove(this);
        // The listener is cleared only when the last model goes, so a screen that is still open
        // keeps getting updates.
        if (activeModels.isEmpty()) {
            RongIMClient.setTypingStatusListener(null);
        }
    }

    public static class Factory implements ViewModelProvider.Factory {
        public Application application;

        /**
         * 输入状态按会话上报，会话和标题不用于创建
         */
        public Factory(String targetId, Conversation.ConversationType conversationType, String title, Application application) {
            // Only application is kept; targetId, conversationType and title are accepted but not
            // stored.
            this.application = application;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Builds a ConversationViewModel whatever modelClass asks for, so this factory fits
            // only that class.
            return (T) new ConversationViewModel(application);
        }
    }
}
