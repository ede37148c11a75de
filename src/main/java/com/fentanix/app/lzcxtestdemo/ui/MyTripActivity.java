/*
 * Lists trip orders fetched from the network and lets the user open any one of them. initView
 * sends the order-list request through MyConverter. Only a response with at least one entry gets a
 * CommonAdapter and a vertical LinearLayoutManager on the RecyclerView mrl. Each row shows the
 * publish time, a status label and the start and destination addresses. Tapping a row opens
 * TripIngActivity and passes the order's fields as intent extras.
 */
package com.fentanix.app.lzcxtestdemo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;
import com.fentanix.app.lzcxtestdemo.data.MBaseList;
import com.fentanix.app.lzcxtestdemo.data.bean.ListEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.utils.recycle.CommonAdapter;
import com.fentanix.app.lzcxtestdemo.utils.recycle.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTripActivity extends BaseActivity {
  List<ListEntity> list = new ArrayList<>();
  /**
   * Bound to R.id.mRV by MyTripActivity_ViewBinding; it gets an adapter only after a non-empty
   * response arrives.
   */
  @BindView(R.id.mRV)
  RecyclerView mrl;
  /**
   * Built anew in each non-empty onNext, so a later response replaces the adapter rather than
   * updating it.
   */
  CommonAdapter commonAdapter;

  @Override
  public int getContentViewId() {
    return R.layout.activity_my_trips;
  }

  @Override
  public void initView() {
    // Runs the base class setup before the request is sent.
    super.initView();
    // Only onNext is overridden here; any other stream events are handled by RxObserver.
    MyConverter.getInstacne()
            .orderList("")
            .subscribe(new RxObserver<MBaseList<ListEntity>>() {
              @Override
              public void onNext(MBaseList<ListEntity> listMBaseList) {
                // A null response, null data or an empty list all leave the RecyclerView with no
                // adapter, so the screen stays blank with no message.
                if (listMBaseList != null && listMBaseList.getData() != null &&
                        listMBaseList.getData().size() > 0) {
                  // The adapter is built over the response's own list, so rows are taken from that
                  // list.
                  commonAdapter = new CommonAdapter<ListEntity>(mContextWR,R.layout.my_trips_item,listMBaseList.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, ListEntity listEntity, int position) {
                      // The four views are looked up by id on every bind rather than cached in the
                      // holder.
                      TextView mtvTime=holder.itemView.findViewById(R.id.mtvTime);
                      TextView mTvStatus=holder.itemView.findViewById(R.id.mTvStatus);
                      TextView mtvStartAdr=holder.itemView.findViewById(R.id.mtvStartAdr);
                      TextView mtvEndAdr=holder.itemView.findViewById(R.id.mtvEndAdr);
                      // The publish time is a millisecond timestamp, shown to the minute with the
                      // yyyy-MM-dd HH:mm pattern.
                      mtvTime.setText(TimeUtils.millis2String(listEntity.getPublishOrderTime(),"yyyy-MM-dd HH:mm"));
                      // The raw status code is set first, so a code that no case below matches is
                      // still shown as it is.
                      mTvStatus.setText(listEntity.getStatus());
                      mtvStartAdr.setText(listEntity.getStartAddress());
                      mtvEndAdr.setText(listEntity.getDestinationAddress());
                      // Each known status code replaces the raw text with its Chinese label.
                      switch (listEntity.getStatus()) {
                        case "TO_BE_SERVED":
                          mTvStatus.setText("待服务");
                          break;
                        case "TAKING_PASSENGER":
                          mTvStatus.setText("行程中");
                          break;
                        case "FAILED_TO_CREATE":
                          mTvStatus.setText("创建订单失败");
                          break;
                        case "ON_THE_WAY":
                          mTvStatus.setText("司机已接单");
                          break;
                        case "WAITING_PAYMENT":
                          mTvStatus.setText("待乘客支付");
                          break;
                        case "NEW":
                          mTvStatus.setText("新建行程");
                          break;
                        case "PAID":
                          mTvStatus.setText("已支付");
                          break;
                        case "WAITING_PASSENGER":
                          mTvStatus.setText("司机到达");
                          break;
                        case "DISPATCHER_PROGRESS":
                          mTvStatus.setText("派单中");
                          break;
                        case "GRAB_FAIL":
                          mTvStatus.setText("抢单失败");
                          break;
                        case "IN_ADVANCE":
                          mTvStatus.setText("平台垫付");
                          break;
                        case "WAITING_SEND_BILLING":
                          mTvStatus.setText("待发起收款");
                          break;
                        case "CLOSED":
                          mTvStatus.setText("订单关闭");
                          break;
                      }
                      // The listener is set again on every bind, so a recycled row always opens
                      // the entry it currently shows.
                      holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          // The next screen gets the raw status code and the unformatted
                          // timestamp, not the text shown in the row.
                          Intent intent=new Intent(MyTripActivity.this,TripIngActivity.class);
                          intent.putExtra("ORDER_NO",listEntity.getNo());
                          intent.putExtra("ORDER_STATUS",listEntity.getStatus());
                          intent.putExtra("START_ADDRESS",listEntity.getStartAddress());
                          intent.putExtra("END_ADDRESS",listEntity.getDestinationAddress());
                          intent.putExtra("ORDER_PUSH_TIME",listEntity.getPublishOrderTime());
                          MyTripActivity.this.startActivity(intent);
                        }
                      });
                    }
                  };
                  // The adapter and the layout manager are both attached only here, once data
                  // exists.
                  mrl.setAdapter(commonAdapter);
                  mrl.setLayoutManager(new LinearLayoutManager(MyTripActivity.this));
                }
              }
            });
  }
}
