// Stand-in for RadaeePDF's com.radaee.reader.PDFBotBar (vendor SDK, not on any Maven registry):
// the viewer's bottom bar, here a page seek bar.
package com.radaee.reader;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

public class PDFBotBar {
    private final SeekBar bar;

    public PDFBotBar(Context context) { bar = new SeekBar(context); }

    public View BarGetView() { return bar; }
}
