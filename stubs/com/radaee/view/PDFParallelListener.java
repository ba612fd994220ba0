// Stand-in for RadaeePDF's viewer hook com.radaee.view.PDFParallelListener (RadaeePDF is a vendor
// SDK, not on any Maven registry): gestures a scroll view laid over the PDF hands on to the PDF view.
package com.radaee.view;

public interface PDFParallelListener {
    void onFling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY);

    void onDown();

    void onSingleTap(float x);

    void onScroll(float dy);

    void onZoom(int pageno);

    void onActionDown();
}
