/*
 * Binds each StarAccountModel to a record row with title, time, amount and a status label. The
 * amount format depends on displayType, which callers set through setDisplayType; rows bound after
 * a change use the new value.
 */
package com.mivotia.xp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.StarAccountModel;

public class WithdrawRecordAdapter extends BaseQuickAdapter<StarAccountModel, BaseViewHolder> {

    public int displayType;//显示类型

    public WithdrawRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public void convert(BaseViewHolder helper, final StarAccountModel model) {
        helper.setText(R.id.tv_title,model.getOrderTypeStr());
        helper.setText(R.id.tv_time,model.getTimeStr());
        // Type 1 shows both star and cash amounts with units, and type 2 puts the bare money value
        // in the star field. Any other value leaves the amount views untouched.
        if (displayType == 1) {
            helper.setText(R.id.tv_star_count,model.getStar()+"星币");
            helper.setText(R.id.tv_cash_count,model.getMoney()+"元");
        }else if(displayType == 2){
            helper.setText(R.id.tv_star_count,model.getMoney());
        }
        // SUCCESS clears the status text; an unmatched or missing status clears it too.
        switch (String.valueOf(model.getStatus())){
            case "SUCCESS":
                helper.setText(R.id.tv_status,"");
                break;
            case "FAILED":
                helper.setText(R.id.tv_status,"审核未通过");
                // Only FAILED and WAITING_EXAMINE set a color, while the other cases leave the
                // color unchanged and show empty text.
                helper.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.color_F67F64));
                break;
            case "WAITING_EXAMINE":
                helper.setText(R.id.tv_status,"审核中");
                helper.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.color_27E08B));
                break;
            default:
                helper.setText(R.id.tv_status,"");
                break;
        }
    }
}
