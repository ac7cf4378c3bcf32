/*
 * Screen showing the app's version, logo and an about text. init sets up the title bar and the
 * local version label, then asks AppInfoPresenter for the about info. showActionResult, the View2
 * callback, fills in the logo and introduction from the returned model.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;

import app.contract.SingleActionContract;
import app.databinding.ActivityAboutAppBinding;
import app.presenter.AppInfoPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.TipHelperUtil;

/*
 * 描述：关于星派
 */
public class AboutAppActivity extends BaseActivity<ActivityAboutAppBinding, AppInfoPresenter> implements SingleActionContract.View2 {

    @Override
    public int initContentView() {
        return R.layout.activity_about_app;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The title bar's back button finishes this activity. The version label below reads "v"
        // followed by the installed version name, taken locally rather than from the server.
        binding.titleAbout.setTitleFlag(true);
        binding.titleAbout.setLeftBackFinish(this);
        binding.titleAbout.setTitleContent("关于星派");
        binding.titleAbout.setLeftImgBtn(R.mipmap.ym_fanhui);
        //设置当前版本名称
        binding.tvAboutVersion.setText("v" + TipHelperUtil.getVersionName(this));

        //获取关于信息
        getPresenter().submitAction();
    }



    @Override
    public void showActionResult(CommonModel model) {
        // A null model leaves the logo and introduction as laid out and shows no error.
        if (model != null) {
            //设置logo
            GlideUtil.getInstance().loadImage(this, binding.ivAboutLogo, model.getLog(), false);
            //设置简介
            binding.tvAboutContent.setText(model.getIntroduce());
        }
    }

    @Override
    public AppInfoPresenter createPresenter() {
        return new AppInfoPresenter(this, this);
    }
}
