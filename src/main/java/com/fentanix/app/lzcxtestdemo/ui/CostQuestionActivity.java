/*
 * Shows a fee breakdown passed in the intent as the serializable FEE_DETAIL extra. Only the first
 * entry of its price list is used: seven fee lines go into the info text and the total goes into
 * the price view.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;
import com.fentanix.app.lzcxtestdemo.data.bean.FeeDetailEntity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;

/**
 * 费用疑问：费用明细
 */
public class CostQuestionActivity extends BaseActivity {
    @BindView(R.id.mtvInfo)
    TextView mtvInfo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cost_question;
    }

    @Override
    public void initView() {
        FeeDetailEntity fee = (FeeDetailEntity) getIntent().getSerializableExtra("FEE_DETAIL");
        // A missing extra, a null list or an empty list returns early, leaving both views with
        // their layout text.
        if (fee == null || fee.getPrice_list() == null || fee.getPrice_list().isEmpty()) {
            return;
        }
        FeeDetailEntity.PriceListDTO p = fee.getPrice_list().get(0);
        // Distance and duration are formatted by AppUtils. Each fee is concatenated exactly as
        // returned and followed by 元.
        mtvInfo.setText("起步价：" + p.getStart_fee() + "元"
                + "\n里程费（" + AppUtils.metreConversion(p.getNormal_distance()) + "）：" + p.getNormal_fee() + "元"
                + "\n时长费（" + AppUtils.timeConversion(p.getNormal_time()) + "）：" + p.getTime_fee() + "元"
                + "\n远途费：" + p.getEmpty_fee() + "元"
                + "\n路桥费：" + p.getBridge_fee() + "元"
                + "\n高速费：" + p.getHighway_fee() + "元"
                + "\n停车费：" + p.getPark_fee() + "元");
        tvPrice.setText("合计" + p.getTotal_fee() + "元");
    }
}
