// Stand-in for RadaeePDF's com.radaee.reader.PDFViewFragment (RadaeePDF is a vendor SDK, not on any
// Maven registry): a Fragment that shows the PDF named by the activity's "PDFPath" (and "PDFPswd")
// extras in a PDFLayoutView. A subclass that clears useOriginalLayout in setLayoutRequirements()
// hands in its own layout (m_layout) holding the PDFLayoutView; otherwise the fragment builds one.
package com.radaee.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.radaee.view.ILayoutView;

public class PDFViewFragment extends Fragment implements PDFLayoutView.PDFLayoutListener {
    protected PDFLayoutView m_view;
    protected RelativeLayout m_layout;
    protected boolean useOriginalLayout = true;

    /** Subclasses set useOriginalLayout here; the default keeps the fragment's own layout. */
    protected void setLayoutRequirements() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayoutRequirements();
        if (useOriginalLayout || m_layout == null) {
            m_layout = new RelativeLayout(inflater.getContext());
            m_view = new PDFLayoutView(inflater.getContext());
            m_layout.addView(m_view, new RelativeLayout.LayoutParams(-1, -1));
        } else {
            m_view = find(m_layout);
        }
        m_view.PDFSetListener(this);
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        String path = intent != null ? intent.getStringExtra("PDFPath") : null;
        if (path != null) m_view.PDFOpen(path, intent.getStringExtra("PDFPswd"));
        return m_layout;
    }

    private static PDFLayoutView find(View v) {
        if (v instanceof PDFLayoutView) return (PDFLayoutView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                PDFLayoutView found = find(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override public void OnPDFPageChanged(int pageno) { }

    @Override public boolean OnPDFDoubleTapped(int pageno, float x, float y) { return false; }

    @Override public void OnPDFPageRendered(ILayoutView.IVPage vpage) { }

    @Override
    public void onDestroyView() {
        if (m_view != null) m_view.PDFClose();
        super.onDestroyView();
    }
}
