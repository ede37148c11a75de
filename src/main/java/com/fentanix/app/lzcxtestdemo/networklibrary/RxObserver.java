/*
 * Adapts an RxJava Observer into simpler callbacks for network requests: onNext hands each item to
 * the overridable onSuccess, and onError turns any Throwable into a code and a message for the
 * overridable onError(String, String), which by default logs it and shows a centered toast. When
 * built with an Activity and dialog display on, subscribing opens a progress dialog. Cancelling
 * that dialog disposes the subscription, and both completion and error close it. The dialog and
 * the Disposable are per-instance state, so one instance serves one subscription.
 */
package com.fentanix.app.lzcxtestdemo.networklibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class RxObserver<T> implements Observer<T> {
    private static final String TAG = "RxObserver";
    /**
     * Only used to build the progress dialog, and only when it is an Activity; the no-argument
     * constructor leaves it null, so no dialog appears.
     */
    private Context activity;
    private Disposable disposable;
    private ProgressDialog progressDialog;
    private boolean isClose = true;//是否可以手动关闭
    private boolean isShowDialog = true;//是否显示遮罩

    public RxObserver() {
    }

    public RxObserver(Context activity) {
        super();
        this.activity = activity;
    }

    public RxObserver(Context activity, boolean isShowDialog) {
        super();
        this.activity = activity;
        this.isShowDialog = isShowDialog;
    }

    public RxObserver(Context activity, boolean isShowDialog, boolean isClose) {
        super();
        this.activity = activity;
        this.isShowDialog = isShowDialog;
        this.isClose = isClose;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kept so the cancel listener below can dispose the request when the user closes the
        // dialog.
        this.disposable = disposable;
        if (activity != null && activity instanceof Activity && progressDialog == null && isShowDialog) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(isClose); //是否可以关闭Dialog
            progressDialog.setCanceledOnTouchOutside(isClose);
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (RxObserver.this.disposable != null && !RxObserver.this.disposable.isDisposed())
                        RxObserver.this.disposable.dispose();
                }
            });
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // ConnectException is a subclass of SocketException, so it must be tested before the
        // SocketException branch or it would get the generic network message.
        if(e instanceof SocketTimeoutException) {
            onError("111","请求超时");
        }else if(e instanceof  ConnectException) {
            onError("222","网络连接超时");
        }else if(e instanceof SocketException) {
            onError("333", "网络异常,请稍后再试;");
        }else if(e instanceof UnknownHostException) {
            onError("444", "请检查网络");
        }else if(e instanceof SSLHandshakeException) {
            onError("555", "安全证书不正常");
        }else if (e instanceof MHttpException) { //服务器返回的错误
            MHttpException httpException = (MHttpException) e;
            String errorMsg = httpException.getErrorMsg();
            onError(httpException.getCode(), errorMsg);
        } else if (e instanceof HttpException) {
            int nCode = ((HttpException) e).code();
            String strMessage = e.getMessage();
            // Example: a 404 replaces the message with the busy text; a 418 keeps e.getMessage(),
            // and only if that is empty it becomes "未知错误 418".
            if (nCode == 403) strMessage = "禁止访问";
            else if (nCode == 404 || nCode == 500 || nCode == 501 || nCode == 503 || nCode == 504)
                strMessage = "网络繁忙，请稍后重试！";
            if (TextUtils.isEmpty(strMessage)) strMessage = "未知错误 " + nCode;
            onError(nCode + "", strMessage);
        } else {
            onError("-1", e.getMessage());
        }
        // Runs after the callback for every error type, so the dialog still closes when
        // onError(String, String) is overridden.
        dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        AppLog.sout(TAG, "onComplete: ～～～");
    }

    //关闭遮罩（请求结束或出错）
    private void dismissProgressDialog() {
        if (isShowDialog) {
            if ((progressDialog != null)) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Empty hook that subclasses override to receive each emitted item.
     */
    public void onSuccess(T t) {


    }


    //显示失败的提示
    public void onError(String code, String msg) {
        // A null code becomes empty so the equals check below cannot throw; the toast is skipped
        // for an empty message or for the one excluded code.
        if(code==null){
            code="";
        }
        AppLog.sout("错误信息" + code + msg);
        if (!TextUtils.isEmpty(msg) && !code.equals("0109000")) {
            ToastUtil.showCenter(msg);
        }
    }
}
