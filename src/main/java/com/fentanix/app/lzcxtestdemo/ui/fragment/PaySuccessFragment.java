/*
 * Shows the fare breakdown of a finished trip from a FeeDetailEntity passed in the arguments
 * bundle under "FEE_DETAIL". The flow runs in order: newInstance stores the entity, onCreate reads
 * it back, onCreateView inflates the layout and binds its views through ButterKnife, and
 * onActivityCreated fills them from the first price entry. Clicks open the cost question screen
 * with the same entity, offer to dial the driver, expand or collapse the fee detail, or start the
 * complaint and alarm screens. The binding made in onCreateView is released in onDestroy.
 */
package com.fentanix.app.lzcxtestdemo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PhoneUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseFragment;
import com.fentanix.app.lzcxtestdemo.data.bean.FeeDetailEntity;
import com.fentanix.app.lzcxtestdemo.ui.AKeyAlarmActivity;
import com.fentanix.app.lzcxtestdemo.ui.CostQuestionActivity;
import com.fentanix.app.lzcxtestdemo.ui.WebViewActivity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;
import com.fentanix.app.lzcxtestdemo.utils.DialogUtils;
import com.fentanix.app.lzcxtestdemo.utils.NoDoubleClickListener;
import com.fentanix.app.lzcxtestdemo.view.expandablelayout.ExpandableLayout;

/**
 * 支付成功页
 */
public class PaySuccessFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate and shared by initDetail and every click handler;
     * initDetail dereferences it without a check, so it must be set before onActivityCreated.
     */
    private FeeDetailEntity entity;
    @BindView(R.id.mtv1)
    TextView mtv1;
    @BindView(R.id.mtvTime)
    TextView mtvTime;
    @BindView(R.id.mllmoney)
    LinearLayout mllmoney;
    @BindView(R.id.mtvInfo)
    TextView mtvInfo;
    @BindView(R.id.mvjiantou)
    View mvjiantou;
    /**
     * Whether mexlayout is open; it starts false and is flipped on each mtvInfo click, so it only
     * matches the layout if the layout starts collapsed.
     */
    boolean expanded;
    @BindView(R.id.mexlayout)
    ExpandableLayout mexlayout;
    @BindView(R.id.mtv_qbj)
    TextView mtvQbj;
    @BindView(R.id.mtv_qbjinfo)
    TextView mtvQbjinfo;
    @BindView(R.id.mtv_qb_price)
    TextView mtvQbPrice;
    @BindView(R.id.mtv_lcf)
    TextView mtvLcf;
    @BindView(R.id.mtv_lcfinfo)
    TextView mtvLcfinfo;
    @BindView(R.id.mtv_lcf_price)
    TextView mtvLcfPrice;
    @BindView(R.id.mtv_scf)
    TextView mtvScf;
    @BindView(R.id.mtv_scfinfo)
    TextView mtvScfinfo;
    @BindView(R.id.mtv_scf_price)
    TextView mtvScfPrice;
    @BindView(R.id.mtv_ytf)
    TextView mtvYtf;
    @BindView(R.id.mtv_ytfinfo)
    TextView mtvYtfinfo;
    @BindView(R.id.mtv_ytf_price)
    TextView mtvYtfPrice;
    @BindView(R.id.mtv_basebz)
    TextView mtvBasebz;
    @BindView(R.id.mtv_basebz_price)
    TextView mtvBasebzPrice;
    @BindView(R.id.mtv_fjlqinfo)
    TextView mtvFjlqinfo;
    @BindView(R.id.mtv_fjlq_price)
    TextView mtvFjlqPrice;
    @BindView(R.id.mtv_fjgsinfo)
    TextView mtvFjgsinfo;
    @BindView(R.id.mtv_fjgs_price)
    TextView mtvFjgsPrice;
    @BindView(R.id.mtv_fjtcinfo)
    TextView mtvFjtcinfo;
    @BindView(R.id.mtv_fjtc_price)
    TextView mtvFjtcPrice;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind on it a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.mvline)
    View mvline;
    @BindView(R.id.mvheard)
    View mvheard;
    @BindView(R.id.mllStar)
    LinearLayout mllStar;
    @BindView(R.id.mtvpingfen)
    TextView mtvpingfen;
    @BindView(R.id.mvline2)
    View mvline2;
    @BindView(R.id.mv1)
    View mv1;
    @BindView(R.id.mtvbaojing)
    TextView mtvbaojing;
    @BindView(R.id.mv2)
    View mv2;
    @BindView(R.id.mtvcalldriver)
    TextView mtvcalldriver;
    @BindView(R.id.mv3)
    View mv3;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.mtvcancelTrip)
    TextView mtvcancelTrip;
    @BindView(R.id.tvDriver)
    TextView tvDriver;

    /**
     * The entity goes in through setArguments rather than a field, so it is restored with the
     * arguments when the framework recreates the fragment; putSerializable needs it to be
     * Serializable.
     */
    public static PaySuccessFragment newInstance(FeeDetailEntity feeDetailEntity) {
        PaySuccessFragment fragment = new PaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FEE_DETAIL", feeDetailEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same "FEE_DETAIL" key that newInstance wrote.
        entity = (FeeDetailEntity) getArguments().getSerializable("FEE_DETAIL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_paysuccess, container, false);
        // Passes the same entity to CostQuestionActivity under the same "FEE_DETAIL" key, so that
        // screen reads it the way onCreate does.
        root.findViewById(R.id.mtvWhy).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), CostQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FEE_DETAIL", entity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // A clickable root consumes touches on its empty areas, so they do not fall through to
        // views underneath.
        root.setClickable(true);
        // Fills every @BindView field; nothing may touch those fields before this returns.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because by now entity is set in onCreate and the views are bound in
        // onCreateView.
        initDetail();
    }

    private void initDetail() {
        // The casts narrow distance and minutes to int before AppUtils turns them into display
        // text.
        mtvTime.setText("全程" + AppUtils.metreConversion((int) entity.getDriver_metre()) + "，" + "行驶" + AppUtils.timeConversion((int) entity.getDriver_minute()));
        // Every row reads only the first entry of the price list. Appending "" yields a String, so
        // the CharSequence overload of setText is used; a bare int would be treated as a resource
        // id.
        tvPrice.setText(entity.getPrice_list().get(0).getTotal_fee() + "");
        tvDriver.setText(entity.getDriver_info().getDriver_name() + "  " + entity.getDriver_info().getLicense_plant_number());
        // Each fee row shows the raw amount followed by "元", for example 8.5 becomes "8.5元".
        mtvQbPrice.setText(entity.getPrice_list().get(0).getStart_fee() + "元");
        mtvLcfPrice.setText(entity.getPrice_list().get(0).getNormal_fee() + "元");
        // The info rows beside the prices show the charged distance or time through the same
        // AppUtils conversions used for the summary line.
        mtvLcfinfo.setText(AppUtils.metreConversion(entity.getPrice_list().get(0).getNormal_distance()));
        mtvScfPrice.setText(entity.getPrice_list().get(0).getTime_fee() + "元");
        mtvScfinfo.setText(AppUtils.timeConversion(entity.getPrice_list().get(0).getNormal_time()));
        mtvYtfPrice.setText(entity.getPrice_list().get(0).getEmpty_fee() + "元");
        mtvYtfinfo.setText(AppUtils.metreConversion(entity.getPrice_list().get(0).getEmpty_distance()));
        mtvBasebzPrice.setText(entity.getPrice_list().get(0).getLimit_pay() + "元");
        mtvFjlqPrice.setText(entity.getPrice_list().get(0).getBridge_fee() + "元");
        mtvFjgsPrice.setText(entity.getPrice_list().get(0).getHighway_fee() + "元");
        mtvFjtcPrice.setText(entity.getPrice_list().get(0).getPark_fee() + "元");
    }

    @Override
    public void onDestroy() {
        // Clears the bound fields; any view access after this would find them null.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The binding class routes clicks on these four ids here and dispatches on the view id.
     */
    @OnClick({R.id.lianxisiji, R.id.mtvInfo, R.id.mvSafe, R.id.toushu})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lianxisiji:
            // Without an entity there is no driver phone to show, so the click is ignored.
            if (entity==null){
                return;
            }
                // The dialog receives the phone number, and its confirm listener reads the number
                // again from entity and dials it.
                DialogUtils.callDriver(getActivity(), entity.getDriver_info().getDriver_phone(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtils.dial(entity.getDriver_info().getDriver_phone());
                    }
                });
                break;
            case R.id.mtvInfo:
                // The flag holds the state before this click, so each branch sets the label and
                // arrow angle for the state after the toggle: closed to open gives "收起" with
                // rotation 0, and open to closed gives "展开详情" with rotation 90.
                if (expanded) {
                    mtvInfo.setText("展开详情");
                    mvjiantou.setRotation(90f);
                } else {
                    mtvInfo.setText("收起");
                    mvjiantou.setRotation(0f);
                }
                expanded = !expanded;
                mexlayout.toggle();
                break;
            // Starts WebViewActivity with no extras.
            case R.id.toushu:
                intent=new Intent(getActivity(), WebViewActivity.class);
                startActivity(intent);
                break;
            // Opens AKeyAlarmActivity with no extras.
            case R.id.mvSafe:
                intent = new Intent(getActivity(), AKeyAlarmActivity.class);
                startActivity(intent);
                break;
        }
    }
}
