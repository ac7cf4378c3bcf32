/*
 * Shows a popup where the user picks a province and then one of its cities, and posts the chosen
 * pair on the EventBus when OK is tapped. The constructor builds both lists and starts an
 * AsyncTask that reads provinceAndCity.json from assets into the shared provinces field. Once a
 * non-empty list arrives, setDefaultSelection selects the first province and its first city, fills
 * both adapters and only then installs the item listeners. selectedProvince and selectedCity hold
 * the current choice that onClick reads. showAtLocation and dismiss dim and then restore the host
 * activity's window, so showing and hiding should go through these overrides.
 */
package app.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.mivotia.xp.R;
import com.mivotia.xp.model.AddressModel;
import com.mivotia.xp.model.event.EditUserInfoEvent;
import com.mivotia.xp.ui.adapter.AddressAdpter;
import com.mivotia.xp.util.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ResourceAsColor")
public class AddressPopup extends PopupWindow implements View.OnClickListener{

    /**
     * Host activity, used for the inflater, the assets, and the window alpha changes on show and
     * dismiss.
     */
    public Activity activity;
    public View contentView;
    //  确认-取消
    public TextView okButton, cancelButton;
    //  省份列表-城市列表
    public RecyclerView provinceList, cityList;
    //  省份数据容器、城市数据容器
    public List<AddressModel> provinces = null, cities = null;
    // 省份适配器、城市适配器
    public AddressAdpter provinceAdapter, cityAdapter;
    // 选择的省份，城市
    public String selectedProvince, selectedCity;

    /**
     * Wires all views and listeners before the data loads, so until the background read finishes
     * both lists are empty and OK sends nothing.
     */
    public AddressPopup(Activity activity) {
        super(activity);

        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's root element gets no parent layout params;
        // the popup's own width and height are set below instead.
        contentView = inflater.inflate(R.layout.select_address_info, null);
        okButton = ViewUtils.findView(contentView, R.id.tv_ok);
        cancelButton = ViewUtils.findView(contentView, R.id.tv_cancel);
        provinceList = ViewUtils.findView(contentView, R.id.rv_province);
        cityList = ViewUtils.findView(contentView, R.id.rv_city);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        provinceList.setLayoutManager(layoutManager);
        provinceAdapter = new AddressAdpter(R.layout.adapter_address_list_item);
        provinceList.setAdapter(provinceAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        cityList.setLayoutManager(layoutManager2);
        cityAdapter = new AddressAdpter(R.layout.adapter_address_list_item);
        cityList.setAdapter(cityAdapter);
        //  加载数据
        loadAddressData();

        //  一些窗口的设置
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width matches the parent, while the height is fixed at what DisplayUtil.dpToPx returns
        // for 400.
        setHeight(DisplayUtil.dpToPx(this.activity, 400.0F));
        // Focusable together with the non-null transparent background on the next lines lets the
        // back key and outside touches dismiss the popup.
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(0));
        // Touches that land on the content view itself and are not taken by a child dismiss the
        // popup on finger-up; returning true claims the whole gesture, so the ACTION_UP actually
        // arrives.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    dismiss();
                }
                return true;
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 设置窗口背景变暗
        ViewUtils.setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // 设置窗口背景变亮
        ViewUtils.setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the popup; only OK may post an event first.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The event text joins province and city with two spaces, e.g. "Guangdong" and
                // "Shenzhen" give "Guangdong  Shenzhen"; the code 4 and null are passed unchanged.
                // Before the list has loaded nothing is chosen and nothing is sent.
                if (selectedProvince != null) {
                    EventBus.getDefault().post(new EditUserInfoEvent(4, selectedProvince + "  " + selectedCity, null));
                }
                dismiss();
                break;
        }
    }

    /**
     * 从 Assets 数据源中加载数据
     * */
    private void loadAddressData(){
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so the
        // adapters and listeners are touched only after loading, on the UI thread.
        new AsyncTask<Void, Void, List<AddressModel>>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public List<AddressModel> doInBackground(Void... voids) {
                // 开始加载数据
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(activity.getAssets().open("provinceAndCity.json"), "UTF-8");
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder jsonBuilder = new StringBuilder();
                    String line;
                    while ((line = bufferedReader.readLine()) != null) jsonBuilder.append(line);
                    bufferedReader.close();
                    inputStreamReader.close();
                    // Stores the parsed list in the shared provinces field as well as returning
                    // it; onPostExecute reads the field.
                    provinces = JsonUtil.jsonToList(jsonBuilder.toString(), new TypeToken<List<AddressModel>>() {}.getType());
                } catch (IOException e) {
                    // If reading fails, provinces stays null, setDefaultSelection is skipped and
                    // both lists stay empty.
                    e.printStackTrace();
                }

                return provinces;
            }

            @Override
            public void onPostExecute(List<AddressModel> addressModels) {
                super.onPostExecute(addressModels);
                if (provinces != null && provinces.size() > 0){
                    setDefaultSelection();
                }
            }
        }.execute();
    }

    /**
     * 设置默认选择
     * */
    private void setDefaultSelection(){
        // Requires a non-empty provinces list, as checked by the caller.
        provinces.get(0).setCheck(true);
        selectedProvince = provinces.get(0).getName();
        provinceAdapter.setNewData(provinces);

        // cities points to the chosen province's own children list, so check flags set here stay
        // on those model objects.
        cities = provinces.get(0).getChildren();
        if (cities != null && cities.size() > 0){
            cities.get(0).setCheck(true);
            selectedCity = cities.get(0).getName();
        } else selectedCity = "";
        cityAdapter.setNewData(cities);

        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one province keeps its check flag: tapping position 2 sets index 2,
                // clears every other index and makes its name selectedProvince.
                for (int i = 0; i < provinces.size(); i++) {
                    if (i == position){
                        provinces.get(i).setCheck(true);
                        selectedProvince = provinces.get(i).getName();
                    } else provinces.get(i).setCheck(false);
                }
                provinceAdapter.notifyDataSetChanged();
                // Clears the flags on the previous province's cities so that, when that province
                // is picked again, only its first city shows as selected.
                if (cities != null && cities.size() > 0){
                    for (int i = 0; i < cities.size(); i++)
                        cities.get(i).setCheck(false);
                }
                cities = provinces.get(position).getChildren();
                if (cities != null && cities.size() > 0){
                    cities.get(0).setCheck(true);
                    selectedCity = cities.get(0).getName();
                } else selectedCity = "";
                cityAdapter.setNewData(cities);
            }
        });

        cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection pass over the current province's cities; it changes
                // selectedCity but never selectedProvince.
                for (int i = 0; i < cities.size(); i++) {
                    if (i == position){
                        cities.get(i).setCheck(true);
                        selectedCity = cities.get(i).getName();
                    } else cities.get(i).setCheck(false);
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
    }
}
