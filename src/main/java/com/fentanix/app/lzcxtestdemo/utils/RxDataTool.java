/*
 * Shows or hides the soft keyboard for a given EditText through the input method service.
 */
package com.fentanix.app.lzcxtestdemo.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class RxDataTool {

    //打开软键盘
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
    }

    //关闭软键盘
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the field is attached to, found through its window
        // token.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
