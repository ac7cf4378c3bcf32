/*
 * Binds a BlankContract.View2 to BasePresenterImpl and adds no requests or state of its own.
 */
package app.presenter;

import android.content.Context;

import app.contract.BlankContract;
import com.mivotia.xp.basedata.BasePresenterImpl;

public class ProfileListPresenter extends BasePresenterImpl<BlankContract.View2> implements BlankContract.Presenter {
    public ProfileListPresenter(Context context, BlankContract.View2 baseView) {
        super(context, baseView);
    }
}
