// Stand-in for RadaeePDF's com.radaee.reader.PDFViewController (vendor SDK, not on any Maven
// registry): holds the viewer's page seek bar (m_bar_seek, which the app reads by reflection) and
// moves the view to the page the bar selects.
package com.radaee.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

public class PDFViewController {
    private final PDFBotBar m_bar_seek;

    public PDFViewController(ViewGroup parent, final PDFLayoutView view) {
        m_bar_seek = new PDFBotBar(view.getContext());
        SeekBar bar = (SeekBar) m_bar_seek.BarGetView();
        bar.setMax(Math.max(0, view.PDFGetPageCount() - 1));
        parent.addView(bar);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar s, int page, boolean fromUser) {
                if (fromUser) view.vGotoPage(page);
            }
            @Override public void onStartTrackingTouch(SeekBar s) { }
            @Override public void onStopTrackingTouch(SeekBar s) { }
        });
    }

    /** Shows the seek bar when hidden and hides it when shown. */
    public void OnBlankTapped() {
        View bar = m_bar_seek.BarGetView();
        bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
