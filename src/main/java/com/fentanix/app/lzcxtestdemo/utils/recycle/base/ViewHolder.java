/*
 * Row holder whose setText finds a TextView by id in the row, sets its text and returns itself for
 * chaining.
 */
package com.fentanix.app.lzcxtestdemo.utils.recycle.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, String text) {
        // Looks the view up again on every call; nothing is cached.
        TextView tv = itemView.findViewById(viewId);
        tv.setText(text);
        return this;
    }
}
