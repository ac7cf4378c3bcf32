/*
 * Loads system messages for MessageListContract views, either one message by id or one page of the
 * list. readMessage always shows the loading indicator. loadMessages shows it only when
 * showProgress is true, and its callbacks check the same flag before dismissing. The list arrives
 * through DisposableListCallBack as a List of MessageModel and is passed on with no null check.
 * The single message reaches showMessage only when it is non-null.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableCallBack;
import com.mivotia.xp.network.response.DisposableListCallBack;

import java.util.List;

import app.contract.MessageListContract;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SysMessagePresenter extends BasePresenterImpl<MessageListContract.View2> implements MessageListContract.Presenter {
    public SysMessagePresenter(Context context, MessageListContract.View2 view) {
        super(context, view);
    }

    @Override
    public void readMessage(String messageId) {
        showLoading();
        // Fetches one message's details by id. The loader is dismissed on both outcomes.
        addDisposable( MainRepository.getInstance().getSysMessageDetail(messageId).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCallBack<MessageModel>() {

            @Override
            public void onSafeSuccess(MessageModel messageModel) {
                dismisLoading();
                if(messageModel != null) {
                    getView().showMessage(messageModel);
                }
            }

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                dismisLoading();
            }
        }));
    }

    @Override
    public void loadMessages(String page,String size, final boolean showProgress) {
        if(showProgress) {
            showLoading();
        }
        addDisposable( MainRepository.getInstance().getSysMessageList(page,size).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableListCallBack<MessageModel>() {

            @Override
            public void onSafeFailed(String errorCode, String errorMessage) {
                super.onSafeFailed(errorCode, errorMessage);
                if(showProgress) {
                    dismisLoading();
                }
            }

            @Override
            public void onSafeSuccess(List<MessageModel> messages) {
                // The loader is dismissed before the list is handed over, and only if it was
                // shown.
                if(showProgress) {
                    dismisLoading();
                }
                getView().showMessageList(messages);
            }
        }));
    }

}
