/*
 * Shows a typed verification code one character per box: a single EditText takes the input and
 * four TextViews mirror its first four characters. After every edit, the text watcher rebuilds the
 * codes list from the whole field, showCode copies it into the boxes, and callBack tells the
 * listener whether exactly four characters are present. The codes list is the state shared by the
 * watcher, showCode, callBack and getPhoneCode. The soft keyboard is requested during construction
 * and again when the view is attached to a window.
 */
package com.fentanix.app.lzcxtestdemo.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentanix.app.lzcxtestdemo.R;
import com.fentanix.app.lzcxtestdemo.networklibrary.AppLog;
import com.fentanix.app.lzcxtestdemo.utils.RxDataTool;

import java.util.ArrayList;
import java.util.List;

public class PhoneCode extends RelativeLayout {

    private TextView tv_code1, tv_code2, tv_code3, tv_code4;
    private EditText et_code;
    /**
     * One single-character string per character of et_code, rebuilt in full on each edit rather
     * than updated incrementally.
     */
    private List<String> codes = new ArrayList<>();

    private InputMethodManager imm;

    private Context context;

    public EditText getEt_code() {
        return et_code;
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    /**
     * 加载view
     */
    private void loadView() {
        // imm must be set before inflating, because initView calls showSoftInput, which does
        // nothing while imm is null.
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View codeView = LayoutInflater.from(context).inflate(R.layout.include_verify_code, this);
        initView(codeView);
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView(View verifyView) {
        tv_code1 = verifyView.findViewById(R.id.tv_code1);
        tv_code2 = verifyView.findViewById(R.id.tv_code2);
        tv_code3 = verifyView.findViewById(R.id.tv_code3);
        tv_code4 = verifyView.findViewById(R.id.tv_code4);
        et_code = verifyView.findViewById(R.id.et_code);
        showSoftInput();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The whole field is re-split on each edit, so deletions and pastes are
                    // handled the same way as single keystrokes.
                    String str = et_code.getText().toString();
                    codes.clear();
                    for (int i = 0; i < str.length(); i++) {
                        codes.add(str.charAt(i) + "");
                    }
                    showCode();
                }
            }
        });
    }

    /**
     * 显示code
     */
    private void showCode() {
        // Boxes beyond the typed length are blanked; characters past the fourth stay in codes but
        // are not shown, e.g. "12345" shows 1, 2, 3, 4.
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";
        if (codes.size() == 0) {
            code1 = code2 = code3 = code4 = "";
        }
        tv_code1.setText(code1);
        tv_code2.setText(code2);
        tv_code3.setText(code3);
        tv_code4.setText(code4);

        callBack();
    }

    public void close() {
        RxDataTool.closeKeybord(et_code, context);
    }

    /**
     * 回调输入监听
     */
    private void callBack() {
        if (onInputListener == null) {
            return;
        }
        // Only a count of exactly four reports success; with five characters, as after pasting
        // "12345", onInput is called instead.
        if (codes.size() == 4) {
            onInputListener.onSuccess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    /**
     * 输入监听
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * While null, edits still update the boxes but no callback is made.
     */
    private OnInputListener onInputListener;

    /**
     * 界面输入监听
     */
    public static interface OnInputListener {
        public void onSuccess(String code);

        public void onInput();
    }

    public void setBackground() {

    }

    public void showSoftInput() {
        //输入法按钮弹出
        if (imm != null && et_code != null) {
            et_code.setFocusable(true);
            et_code.setFocusableInTouchMode(true);
            et_code.requestFocus();
            // Focus is taken at once, while the keyboard request is posted to run 200 ms later.
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 5);
                }
            }, 200);
        }
    }

    /**
     * 获取输入的code
     */
    public String getPhoneCode() {

        StringBuilder stringOut = new StringBuilder();
        // Joins every stored character, so the result can be longer than the four shown boxes.
        for (String s : codes) {
            stringOut.append(s);
        }
        return stringOut.toString();
    }

    @Override
    protected void onDetachedFromWindow() {

        AppLog.sout("界面view关闭");

        super.onDetachedFromWindow();

    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Opens the keyboard through RxDataTool on every attach, in addition to the delayed
        // request made during construction.
        RxDataTool.openKeybord(et_code, context);
    }
}
