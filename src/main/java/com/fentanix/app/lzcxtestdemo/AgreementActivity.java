/*
 * Displays a PDF named by the "path" intent extra: init resolves the extra through
 * AppUtils.getCustomStyleFilePath into a file and loads it into the bound PDFView once the base
 * class has set up the view.
 */
package com.fentanix.app.lzcxtestdemo;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.fentanix.app.lzcxtestdemo.baseui.BaseActivity;
import com.fentanix.app.lzcxtestdemo.utils.AppUtils;

import java.io.File;

public class AgreementActivity extends BaseActivity{


    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    public void initView() {
        super.initView();

        init();
    }

    private void init() {
        String agreement = getIntent().getStringExtra("path");

        // The resolved path is wrapped in a File without an existence check, so whatever the path
        // points to is handed straight to the viewer.
        File file = new File(AppUtils.getCustomStyleFilePath(mContextWR,agreement));

        pdfView.fromFile(file)
                .defaultPage(0)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .load();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onDestroy() {
        // Releases the viewer's loaded document and page resources before the base class teardown
        // runs.
        pdfView.recycle();
        super.onDestroy();
    }


}
