/*
 * Lets the user pick up to three labels from a list supplied by the presenter and returns the
 * choice to other screens through EventBus. The starting selection comes from the intent and is
 * shown in flowLayout, while the full list arrives later through showLabelManage and is shown in
 * autoFillLayout. Both click listeners share selectedLabels and the select flags on allLabels,
 * keeping the two views in step by matching labels on id. textViewTwo is enabled only while at
 * least one label is selected, and the save click posts the selection and closes the screen.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.address.ViewClickListener;
import app.adapter.FlowLayoutAdapter;
import app.databinding.SelectLabelBinding;
import app.presenter.PerfectInfoPresenter;
import app.contract.LabelManageContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.event.EditUserInfoEvent;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.AutoFillLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectLabelActivity extends BaseActivity<SelectLabelBinding, PerfectInfoPresenter> implements LabelManageContract.View2, ViewClickListener {

    /**
     * Shared with the flow adapter, which is built on this same list object, so code that replaces
     * the reference must run before setupAdapters.
     */
    public List<LabelModel> selectedLabels = new ArrayList<>();//已选择的标签
    public List<LabelModel> allLabels = new ArrayList<>();//全部的标签
    public static final String EXTRA_TAG_LABELS = "SelectLabelActivity.tag_labels";
    public static final String EXTRA_TAG_SEX = "SelectLabelActivity.tag_sex";

    @Override
    public int initContentView() {
        return R.layout.activity_select_label;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The extra is read as a list of lists, and only its first inner list is used as the
        // starting selection; a missing or empty extra leaves the selection empty.
        ArrayList<List<LabelModel>> models = (ArrayList<List<LabelModel>>) getIntent().getExtras().getSerializable(EXTRA_TAG_LABELS);

        if (models != null && models.size() > 0) {
            // This must run before setupAdapters on the next lines, because the adapter keeps
            // whatever list object the field holds at that moment.
            selectedLabels = models.get(0);
        }

        binding.titleView.setLeftVisible(true);
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.autoFillLayout.setAdapter(new AutoFillLayout.LabelAdapter());
        setupAdapters();
        // The full list is loaded asynchronously, and until showLabelManage runs allLabels stays
        // empty.
        getPresenter().getLabels(getIntent().getStringExtra(EXTRA_TAG_SEX));

    }

    private void setupAdapters() {
        binding.setPresenter(this);

        final FlowLayoutAdapter<LabelModel> adapter = new FlowLayoutAdapter<LabelModel>(selectedLabels) {

            @Override
            public int getLayoutId(int position, LabelModel item) {

                return R.layout.label_text_item;
            }

            @Override
            public void onItemClick(int position, LabelModel item) {
                // Labels are matched by id rather than by reference, because the selected entries
                // may be separate objects from those in allLabels.
                removeAt(position);
                for(int ii=0;ii<allLabels.size();ii++){
                    if(item.getId().equals(allLabels.get(ii).getId())){
                        allLabels.get(ii).setSelect(false);
                        // Redraws that position in the full list so its selected styling goes
                        // away.
                        binding.autoFillLayout.resetItem(ii);
                    }
                }

                // The same enable rule is repeated in the full-list listener; with no labels left,
                // textViewTwo is greyed out and disabled.
                if(selectedLabels.size()>0){
                    binding.textViewTwo.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.textViewTwo.setEnabled(true);
                }
                else {
                    binding.textViewTwo.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.textViewTwo.setEnabled(false);
                }
            }

            @Override
            public void convert(ViewHolder holder, int position, LabelModel item) {
                holder.setText2(R.id.tv_label_name, item.getName());
            }
        };
        binding.flowLayout.setAdapter(adapter);

        binding.autoFillLayout.setOnItemClickListener(new AutoFillLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView view) {
                if (allLabels.get(position).isSelect()) {
                    allLabels.get(position).setSelect(false);
                    view.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    view.setTextColor(getResources().getColor(R.color.color_3D4145));
                    // An explicit iterator is used so that entries can be removed during the loop
                    // without a ConcurrentModificationException, and every entry with a matching
                    // id is dropped.
                    Iterator<LabelModel> iterator = selectedLabels.iterator();
                    while (iterator.hasNext()) {
                        LabelModel _label = iterator.next();
                        if (_label.getId().equals(allLabels.get(position).getId())) {
                            iterator.remove();
                        }
                    }
                } else {
                    // This caps the selection at three: with three already chosen, a fourth tap
                    // only shows the toast and changes neither the flag nor the list.
                    if (selectedLabels.size() < 3) {
                        allLabels.get(position).setSelect(true);
                        view.setBackgroundResource(R.drawable.color_27e08b_10dp_solid_shape);
                        view.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        // The allLabels object itself is added, so a later deselect in the flow
                        // view finds it again by id.
                        selectedLabels.add(allLabels.get(position));
                    } else {
                        ToastUtils.showShort("最多选三个标签");
                    }
                }

                if(selectedLabels.size()>0){
                    binding.textViewTwo.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.textViewTwo.setEnabled(true);
                }
                else {
                    binding.textViewTwo.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.textViewTwo.setEnabled(false);
                }
                // The flow adapter wraps selectedLabels, so it must be refreshed after every add
                // or remove made here.
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // The event carries type 3, an empty string and the live selectedLabels list.
                EventBus.getDefault().post(new EditUserInfoEvent(3, "", selectedLabels));
                finish();
                break;

        }


    }

    @Override
    public PerfectInfoPresenter createPresenter() {
        return new PerfectInfoPresenter(this, this);
    }

    @Override
    public void showLabelManage(List<LabelModel> models) {

        // The listeners read allLabels at click time, so replacing the reference here is picked up
        // without re-registering them.
        allLabels = models;

        // Each preselected label is compared by id against every loaded label; for example, 2
        // selected labels and 40 loaded labels give 80 comparisons, and matches are flagged before
        // the view is filled.
        for(int ii=0;ii<selectedLabels.size();ii++){
            for(int jj=0;jj<allLabels.size();jj++){
                if(selectedLabels.get(ii).getId().equals(allLabels.get(jj).getId())){
                    allLabels.get(jj).setSelect(true);
                }
            }
        }
        binding.autoFillLayout.setData(this, allLabels);

    }

}
