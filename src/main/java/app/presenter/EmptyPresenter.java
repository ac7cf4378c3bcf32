/*
 * Binds a view to the base presenter with no requests of its own, so all behaviour comes from
 * BasePresenterImpl.
 */
package app.presenter;

import android.content.Context;

import app.contract.EmptyContract;

import com.mivotia.xp.basedata.BasePresenterImpl;

public class EmptyPresenter extends BasePresenterImpl<EmptyContract.View2> implements EmptyContract.Presenter {


    public EmptyPresenter(Context context, EmptyContract.View2 view) {
        super(context, view);
    }
}
