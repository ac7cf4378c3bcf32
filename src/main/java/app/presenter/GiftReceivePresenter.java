/*
 * Requests the received-gift list and broadcasts each non-empty batch on the default EventBus as a
 * GiftReceiveListEvent. There is no view: the constructor passes null, so results reach other code
 * only through the bus. The orderNos field is sent with each request and grows by every order
 * number returned.
 */
package app.presenter;

import android.content.Context;

import com.mivotia.xp.basedata.BasePresenterImpl;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.model.event.GiftReceiveListEvent;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.DisposableListCallBack;

import app.contract.ConfirmContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class GiftReceivePresenter extends BasePresenterImpl<ConfirmContract.View2> implements ConfirmContract.Presenter {

    // comma-separated order numbers of the gifts received so far
    public String orderNos = "";

    /**
     * The base receives a null view, which is why confirmAction never calls getView().
     */
    public GiftReceivePresenter(Context context) {
        super(context, null);
    }

    @Override
    public void confirmAction() {
        addDisposable(MainRepository.getInstance().getReceiverGiftList(orderNos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableListCallBack<GiftModel>() {
                    @Override
                    public void onSafeFailed(String code, String message) {
                        super.onSafeFailed(code, message);
                    }

                    @Override
                    public void onSafeSuccess( List<GiftModel> data) {
                        // A null or empty batch posts nothing and leaves orderNos unchanged.
                        // Example: starting from an empty orderNos, a batch with order numbers A
                        // and B leaves it as "A,B," with a trailing comma, and that whole string
                        // goes with the next request.
                        if(data != null && data.size()>0){
                            for(int i = 0; i < data.size(); i++){
                                orderNos = orderNos+data.get(i).getOrderNo()+",";
                            }
                            // The event carries the whole batch just received, not the accumulated
                            // list.
                            EventBus.getDefault().post(new GiftReceiveListEvent(data));
                        }
                    }
                })
        );
    }

}
