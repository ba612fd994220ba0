// Stand-in for RadaeePDF's com.radaee.reader.PDFViewAct (RadaeePDF is a vendor SDK, not on any Maven
// registry): an Activity that shows the PDF named by its "PDFPath" (and "PDFPswd") extras in a
// PDFLayoutView with a page seek bar (m_controller). error_message holds why the file didn't open.
package com.radaee.reader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class PDFViewAct extends Activity {
    protected PDFLayoutView m_view;
    protected PDFViewController m_controller;
    protected String error_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        m_view = new PDFLayoutView(this);
        String path = getIntent().getStringExtra("PDFPath");
        if (path == null) error_message = "No PDF path";
        else if (m_view.PDFOpen(path, getIntent().getStringExtra("PDFPswd")) != 0) error_message = "Open failed: " + path;
        root.addView(m_view, new LinearLayout.LayoutParams(-1, 0, 1f));
        m_controller = new PDFViewController(root, m_view);
        setContentView(root);
    }

    /** A tap on a blank spot of the page shows or hides the viewer's bottom bar. */
    public void OnPDFBlankTapped(int vr_idx) {
        if (m_controller != null) m_controller.OnBlankTapped();
    }

    @Override
    protected void onDestroy() {
        if (m_view != null) m_view.PDFClose();
        super.onDestroy();
    }
}
