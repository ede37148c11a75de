/*
 * Builds the app's AnyLayer dialogs: a two-step phone login, a fixed-layout confirm dialog and two
 * panels that host fragments. loginAndRegister checks the agreement box and phone field and
 * requests a code. When that request completes, it closes itself and opens inputCode, whose back
 * button reopens the login dialog. inputCode saves the token and phone through SPUtils after a
 * successful check and posts a MessageEvent. The short confirm dialogs all go through show_infos,
 * which tags the pressed button so one listener can tell the buttons apart. Every public method
 * casts the context to Activity, and the fragment panels cast it to AppCompatActivity.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.fentanix.app.lzcxtestdemo.AgreementActivity;
import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.data.MBaseData;
import com.fentanix.app.lzcxtestdemo.data.MessageEvent;
import com.fentanix.app.lzcxtestdemo.data.bean.VerifyEntity;
import com.fentanix.app.lzcxtestdemo.networklibrary.MyConverter;
import com.fentanix.app.lzcxtestdemo.networklibrary.RxObserver;
import com.fentanix.app.lzcxtestdemo.networklibrary.ToastUtil;
import com.fentanix.app.lzcxtestdemo.ui.fragment.DriveingEndFragment;
import com.fentanix.app.lzcxtestdemo.ui.fragment.MainItemFragment;
import com.fentanix.app.lzcxtestdemo.view.PhoneCode;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class DialogUtils {

    /**
     * Static, so one flag is shared by all callers; it is set true when the login dialog is shown
     * and reset on cancel, on code-send completion and while dismissing.
     */
    public static boolean LOGIN_REGISTER_SHOW;  //登录。注册窗口是否已打开

    // 登录/注册
    public static DialogLayer loginAndRegister(final Context context) {
        final View views = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.login_dialog, null);
        // One-element array because the EditText is only found inside bindData, yet the lambdas
        // and the dismiss listener, which need effectively final locals, must reach it too.
        final EditText[] metPhone = new EditText[1];
        final DialogLayer layer = AnyLayer.dialog(context)
                .contentView(views)
                .gravity(Gravity.CENTER)
                .cancelableOnClickKeyBack(true) //按返回键是否关闭
                .cancelableOnTouchOutside(true) //点击外部是否关闭
                .backgroundColorInt(ContextCompat.getColor(context,R.color.dialogbg));
        // All view lookups and listeners are set up in the bindData callback, on views from the
        // login_dialog layout passed as contentView.
        layer.bindData(bindLayer -> {
            final CheckBox checkBox = layer. getView(R.id.cb);
            final TextView tvGet = layer.getView(R.id.mtvCode);
            View iv = layer.getView(R.id.mivCancel);
            // The close icon dismisses the dialog and clears the shared flag itself.
            iv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    layer.dismiss();
                    LOGIN_REGISTER_SHOW = false;
                }
            });
           TextView tvXy= layer.getView(R.id.mtvxieyi);
           tvXy.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Both agreement links open AgreementActivity with a "path" extra naming a PDF
                    // file; only the file name differs.
                    Intent intent = new Intent(context, AgreementActivity.class);
                    intent.putExtra("path","xieyi.pdf");
                    context.startActivity(intent);
                }
            });
            TextView tvYs= layer.getView(R.id.mtvzhegnce);
            tvYs.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Intent intent = new Intent(context, AgreementActivity.class);
                    intent.putExtra("path","yingsi.pdf");
                    context.startActivity(intent);
                }
            });
            metPhone[0] = layer.getView(R.id.metPhone);
            // The keyboard is opened on the phone field 50 ms later rather than straight away
            // during binding.
            AppUtils.delayedTime(context, 50, delayed -> {
                RxDataTool.openKeybord(metPhone[0], context);
            });
            // The checkbox only changes the button's colour; the button stays clickable and its
            // click handler does the real agreement check.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        tvGet.setBackground(context.getResources().getDrawable(R.drawable.btn_comment));
                    }else{
                        tvGet.setBackground(context.getResources().getDrawable(R.drawable.btn_comment_gray));

                    }

                }
            });
            tvGet.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The agreement is checked before the phone is read; a blank or
                    // whitespace-only number (after trim) gets an error, focus and the keyboard,
                    // and nothing is sent.
                    if(!checkBox.isChecked()) {
                        ToastUtil.showCenter("请阅读并接受《用户协议》和《隐私政策》");
                        return;
                    }
                    String phone = metPhone[0].getText().toString().trim();
                    if(TextUtils.isEmpty(phone)) {
                        metPhone[0].requestFocus();
                        metPhone[0].setError("输入手机号");
                        RxDataTool.openKeybord(metPhone[0], context);
                        return;
                    }
                    RxDataTool.closeKeybord(metPhone[0], context);
                    // Only onComplete moves on, closing this dialog and opening the code-entry
                    // dialog for the same number; on error RxObserver's handling runs, RxJava does
                    // not call onComplete, and the login dialog stays open for a retry.
                    MyConverter.getInstacne().sendPhoneCode(phone).
                            subscribe(new RxObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Object data) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onComplete() {
                                    layer.dismiss();
                                    LOGIN_REGISTER_SHOW = false;
                                    inputCode(context, phone);
                                }
                            });

                }
            });
        });
        // The layer is shown once and the shared flag set to match.
        if (!layer.isShow()) {
            layer.show();
            LOGIN_REGISTER_SHOW = true;
        }
        // onDismissing also fires for back-key and outside-tap closes, so the flag is reset and
        // the keyboard hidden even when the close icon is not used.
        layer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer dismissingLayer) {
                LOGIN_REGISTER_SHOW = false;
                RxDataTool.closeKeybord(metPhone[0], context);
            }

            @Override
            public void onDismissed(Layer dismissingLayer) {

            }
        });
        return layer;
    }

    /**
     * Code-entry view of the open inputCode dialog; being static it is shared across dialogs, and
     * the dismiss listener closes and clears it.
     */
    static PhoneCode inputCode;

    //输入验证
    public static DialogLayer inputCode(final Context context, final String phone) {
        final View views = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.input_code, null);
        // One-element array so the resend handler can replace the timer and the dismiss listener
        // can cancel whichever one is current.
        final CountDownTimer[] countDownTimer = new CountDownTimer[1];

        final DialogLayer layer = AnyLayer.dialog(context)
                .contentView(views)
                .gravity(Gravity.CENTER)
                .cancelableOnClickKeyBack(true) //按返回键是否关闭
                .cancelableOnTouchOutside(true) //点击外部是否关闭
                .backgroundColorInt(ContextCompat.getColor(context,R.color.dialogbg));
        layer.bindData(bindLayer -> {
            View iv = layer.getView(R.id.mivCancel);
            iv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Going back reopens the login dialog before dismissing this one, so the user
                    // can enter a different number.
                    loginAndRegister(context);
                    layer.dismiss();
                }
            });
            TextView phoneTip = layer.getView(R.id.mtvinfo);
            phoneTip.setText(String.format("验证码已发送至%s",phone));
            TextView mtvReset = layer.getView(R.id.mtvReset);
            // The first 60-second countdown starts as soon as the dialog binds, covering the code
            // the login dialog just requested.
            countDownTimer[0] = initCountDownTimer(mtvReset);
            mtvReset.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Resending ignores the result with a plain RxObserver and starts a new
                    // countdown, which disables this button again until it finishes.
                    MyConverter.getInstacne().sendPhoneCode(phone).subscribe(new RxObserver());
                    countDownTimer[0] = initCountDownTimer(mtvReset);
                }
            });
            inputCode = layer.getView(R.id.inputCode);
            inputCode.setOnInputListener(new PhoneCode.OnInputListener() {
                @Override
                public void onInput() {

                }

                // PhoneCode calls this with the entered code, which is sent together with the
                // number to verifyCode.
                @Override
                public void onSuccess(String content) {
                    MyConverter.getInstacne().verifyCode(phone,content).
                            subscribe(new RxObserver<MBaseData<VerifyEntity>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(MBaseData<VerifyEntity> data) {
                                    // On success, the response token and the phone are stored
                                    // under the SPCompat keys, MessageEvent(6) is posted and the
                                    // dialog closes; a null or failed response only shows the
                                    // wrong-code toast and keeps the dialog open.
                                    if(data!=null&&data.isSuccess()){
                                        SPUtils.getInstance().put(SPCompat.TOKEN,data.getData().getToken());
                                        SPUtils.getInstance().put(SPCompat.PHONE, phone);
                                        ToastUtil.showCenter("登录成功");
                                        EventBus.getDefault().post(new MessageEvent(6));
                                        layer.dismiss();
                                    }else{
                                        ToastUtil.showCenter("验证码错误，请重新输入");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
        });
        layer.show();
        layer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer dismissingLayer) {

                // On dismiss, the PhoneCode is closed and the static reference cleared, and the
                // running countdown is cancelled so its ticks stop touching the button.
                if (inputCode!= null) {
                    inputCode.close();
                    inputCode = null;
                }
                if (countDownTimer[0] != null) {
                    countDownTimer[0].cancel();
                    countDownTimer[0] = null;
                }
            }

            @Override
            public void onDismissed(Layer dismissingLayer) {

            }
        });
        return layer;
    }

    /**
     * 倒计时
     */
    private static CountDownTimer initCountDownTimer(TextView mtvReset) {
        // 倒计时
        CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            // Runs once a second for 60 seconds and shows whole seconds left, e.g. 42300 ms gives
            // "(42)重新获取"; the button stays grey and unclickable meanwhile.
            @Override
            public void onTick(long millisUntilFinished) {
                mtvReset.setClickable(false);
                mtvReset.setText(String.format("(%s)重新获取", (millisUntilFinished / 1000)));
                mtvReset.setBackgroundResource(R.drawable.btn_comment_gray);
            }

            @Override
            public void onFinish() {
                // When the minute ends, the button becomes clickable again with its normal
                // background.
                mtvReset.setClickable(true);
                mtvReset.setText("重新获取");
                mtvReset.setBackgroundResource(R.drawable.btn_comment);
            }
        };
        // The timer is started here, so callers receive one already running and are the ones who
        // must cancel it.
        countDownTimer.start();
        return countDownTimer;
    }


    //主页菜单
    public static DialogLayer openMainItem(final Context context) {
        final View views = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.dialog_frame, null);
        // With no stored phone the header reads "未登录"; otherwise characters at indexes 7 to 10 are
        // used, e.g. 13812345678 gives "用户5678".
        String userInfo =SPUtils.getInstance().getString(SPCompat.PHONE);
        String phone = "未登录";
        if(!TextUtils.isEmpty(userInfo)){
            phone = "用户"+userInfo.substring(7,11);
        }
        // 配置fragment的Bundle 即传递值
        MainItemFragment fragment = MainItemFragment.newInstance(phone);
        // The fragment goes into the mframedialog container of the inflated layout;
        // commitAllowingStateLoss commits even after the activity has saved its state, and that
        // change is then not restored.
        FragmentManager fragManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();
        transaction.add(R.id.mframedialog, fragment).commitAllowingStateLoss();

        final DialogLayer layer = AnyLayer.dialog(context)
                .contentView(views)
                .gravity(Gravity.CENTER)
                .cancelableOnClickKeyBack(true) //按返回键是否关闭
                .cancelableOnTouchOutside(true) //点击外部是否关闭
                .backgroundColorInt(ContextCompat.getColor(context,R.color.dialogbg))
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View targetView) {
                        // The slide animations run on the inflated root rather than the target
                        // view passed in, so the whole panel enters and leaves from the left.
                        return AnimatorHelper.createLeftInAnim(views);
                    }

                    @Override
                    public Animator createOutAnimator(View targetView) {
                        return AnimatorHelper.createLeftOutAnim(views);
                    }
                });
        layer.show();
        return layer;
    }
    /**
     * 开启定位权限
     */
    public static DialogLayer permissionInfo(final Context context, final View.OnClickListener listener) {
        // openNo is false, so the listener runs on the OK button labelled "了解了"; a null textNo
        // keeps the layout's own second-button text.
        DialogLayer layer = show_infos(context, listener
                , null, "打车需要使用您的当前位置，请允许定位权限?", "了解了", null, false, true);
        layer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer dismissingLayer) {

            }

            @Override
            public void onDismissed(Layer dismissingLayer) {

            }
        });
        return layer;
    }

    //订单还没支付
    public static DialogLayer noPayInfo(final Context context, final View.OnClickListener listener) {
        // openNo is true, so the listener runs only on the second button "确认" (tag 2), while "暂不"
        // just closes the dialog.
        DialogLayer layer = show_infos(context, listener
                , null, "你的订单还未支付，确认要退出吗?", "暂不", "确认", true, true);
        return layer;
    }
    //退出叫车
    public static DialogLayer exitCallCarInfo(final Context context, final View.OnClickListener listener) {
        // Same pattern: the listener runs only on "确认取消", and "暂不取消" just closes.
        DialogLayer layer = show_infos(context, listener
                , null, "我们正在为您叫车，确定取消用车吗?", "暂不取消", "确认取消", true, true);
        return layer;
    }

    //已找到司机？退出
    public static DialogLayer exitCarInfo(final Context context, final View.OnClickListener listener) {
        // Same pattern: the listener runs only on "确认取消", and "暂不取消" just closes.
        DialogLayer layer = show_infos(context, listener
                , null, "司机正在向你赶来，确认取消吗？", "暂不取消", "确认取消", true, true);
        return layer;
    }


    /**
     * 联系司机
     */
    public static DialogLayer callDriver(final Context context,String phone,final View.OnClickListener listener) {
        // openNo is false here, so the listener runs on "呼叫" (the OK button, tag 1) and "取消" only
        // closes; the number is appended to the message as given.
        DialogLayer layer = show_infos(context, listener
                , null, "是否拨打"+phone, "呼叫", "取消", false, true);
        return layer;
    }

    /**
     * 显示通用提示对话框
     *
     * @param onClick 按钮点击回调（openNo为true时响应取消按钮，否则响应确定按钮）
     */
    public static DialogLayer show_infos(final Context context,
                                         final View.OnClickListener onClick, String title,
                                         String msg, String textOk, String textNo, final boolean openNo, final boolean cancancel) {
        final View views = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.comm_dialog_info, null);
        // cancancel controls the back key, outside taps and the root-click handler set below.
        final DialogLayer layer = AnyLayer.dialog(context)
                .contentView(views)
                .gravity(Gravity.CENTER)
                .cancelableOnClickKeyBack(cancancel) //按返回键是否关闭
                .cancelableOnTouchOutside(cancancel) //点击外部是否关闭
                .backgroundColorInt(ContextCompat.getColor(context,R.color.dialogbg));

        layer.bindData(bindLayer -> {
            LinearLayout no = bindLayer.getView(R.id.mll_no);
            // The second button is always visible; textNo only replaces its label when non-empty.
            no.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(textNo)) {
                TextView textView = bindLayer.getView(R.id.mtv_cancel);
                textView.setText(textNo);
            }
            no.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Tag 2 is set before the listener runs, so a shared listener can tell this
                    // button from OK, tagged 1; the dialog closes whether or not the listener is
                    // called.
                    v.setTag(2);
                    if (openNo) {
                        if (onClick != null) {
                            onClick.onClick(v);
                        }
                    }
                    layer.dismiss();
                }
            });
            LinearLayout linearLayout = bindLayer.getView(R.id.mll_content);
            // A clickable content area consumes its own taps, so only taps on the surrounding
            // mdialog_all area reach the handler below, which dismisses only when cancancel is
            // true.
            linearLayout.setClickable(true);
            bindLayer.getView(R.id.mdialog_all).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (cancancel) {
                        bindLayer.dismiss();
                    }
                }
            });

            //确定按钮
            TextView ok = bindLayer.getView(R.id.mtv_ok);
            if (!TextUtils.isEmpty(textOk)) {
                ok.setText(textOk);
            }
            ok.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    v.setTag(1);
                    if (!openNo) {
                        if (onClick != null) {
                            onClick.onClick(v);
                        }
                    }
                    bindLayer.dismiss();
                }
            });

            //标题
            TextView info_title = bindLayer.getView(R.id.mtv_title);
            // TextUtils.isEmpty also treats null as empty, so every caller here, all passing a
            // null title, gets the title hidden.
            if (TextUtils.isEmpty(title)) {
                info_title.setVisibility(View.GONE);
            } else {
                info_title.setVisibility(View.VISIBLE);
                info_title.setText(title);
            }
            //内容
            ((TextView) bindLayer.getView(R.id.mtv_content)).setText(msg);
        });
        layer.show();
        return layer;
    }


    /**
     * 行程结束
     **/
    public static DialogLayer driveingEnd(final Context context, String orderNo) {
        final View views = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.dialog_frame, null);
        // 配置fragment的Bundle 即传递值
        DriveingEndFragment fragment = DriveingEndFragment.newInstance(orderNo);
        // As in openMainItem, the trip-end fragment gets orderNo through newInstance and is added
        // into this layout's mframedialog container.
        FragmentManager fragManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();
        transaction.add(R.id.mframedialog, fragment).commitAllowingStateLoss();

        // The back key closes the panel but outside taps do not; the background is transparent and
        // the panel slides in and out from the bottom.
        DialogLayer layer = AnyLayer.dialog(context)
                .contentView(views)
                .gravity(Gravity.CENTER)
                .cancelableOnClickKeyBack(true) //按返回键是否关闭
                .cancelableOnTouchOutside(false) //点击外部是否关闭
                .backgroundColorInt(ContextCompat.getColor(context, R.color.transparent))
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View targetView) {
                        return AnimatorHelper.createBottomInAnim(views);
                    }

                    @Override
                    public Animator createOutAnimator(View targetView) {
                        return AnimatorHelper.createBottomOutAnim(views);
                    }
                });
        layer.show();
        return layer;
    }


}
