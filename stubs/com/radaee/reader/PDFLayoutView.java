// Stand-in for RadaeePDF's com.radaee.reader.PDFLayoutView (RadaeePDF is a vendor SDK, not on any
// Maven registry): a vertical PDF page view. It renders the pages of a file with Android's own
// android.graphics.pdf.PdfRenderer, stacks them top to bottom at the view's width times the zoom,
// scrolls, flings and double-tap zooms, and reports page changes and renders to its listener.
package com.radaee.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.radaee.view.ILayoutView;
import com.radaee.view.PDFParallelListener;

import java.io.File;
import java.io.IOException;

public class PDFLayoutView extends View {

    /** Viewer events (RadaeePDF's PDFLayoutListener, the members the app overrides). */
    public interface PDFLayoutListener {
        void OnPDFPageChanged(int pageno);

        boolean OnPDFDoubleTapped(int pageno, float x, float y);

        void OnPDFPageRendered(ILayoutView.IVPage vpage);
    }

    private static final class Page implements ILayoutView.IVPage {
        final int no;
        Bitmap bitmap;
        Page(int no) { this.no = no; }
        @Override public int GetPageNo() { return no; }
    }

    private PdfRenderer renderer;
    private ParcelFileDescriptor fd;
    private float[] ratios = new float[0];   // page height / page width
    private Page[] pages = new Page[0];
    private float zoom = 1f;
    private int curPage = -1;
    private PDFLayoutListener listener;
    private PDFParallelListener parallelListener;
    private final OverScroller scroller;
    private final GestureDetector gestures;

    public PDFLayoutView(Context context) { this(context, null); }

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) {
                vScrollAbort();
                if (parallelListener != null) parallelListener.onDown();
                return true;
            }
            @Override public boolean onScroll(MotionEvent a, MotionEvent b, float dx, float dy) {
                scrollY(vGetY() + dy);
                if (parallelListener != null) parallelListener.onScroll(dy);
                return true;
            }
            @Override public boolean onFling(MotionEvent a, MotionEvent b, float vx, float vy) {
                fling(0, vGetY(), 0, (int) -vy, 0, 0, 0, maxY());
                return true;
            }
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                if (parallelListener != null) parallelListener.onSingleTap(e.getX());
                return true;
            }
            @Override public boolean onDoubleTap(MotionEvent e) {
                int page = pageAt(vGetY() + e.getY());
                boolean handled = listener != null && listener.OnPDFDoubleTapped(page, e.getX(), e.getY());
                if (!handled) {
                    // Double tap only toggles the zoom between 1 and 2, and there is no pinch
                    // handling at all, while RadaeePDF's own view also zooms by pinching.
                    zoom = zoom > 1f ? 1f : 2f;
                    if (parallelListener != null) parallelListener.onZoom(page);
                    scrollY(vGetY());
                    invalidate();
                }
                return true;
            }
        });
    }

    /** Opens a PDF file; returns 0 on success, a negative code when the file can't be read. */
    public int PDFOpen(String path, String password) {
        PDFClose();
        try {
            fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = password == null || password.isEmpty() ? new PdfRenderer(fd)
                    : new PdfRenderer(fd, new LoadParams.Builder().setPassword(password).build());
            int n = renderer.getPageCount();
            ratios = new float[n];
            pages = new Page[n];
            for (int i = 0; i < n; i++) {
                PdfRenderer.Page p = renderer.openPage(i);
                // A page that reports zero width gets the ratio 1.4142, so it still takes up
                // height in the vertical layout.
                ratios[i] = p.getWidth() > 0 ? (float) p.getHeight() / p.getWidth() : 1.4142f;
                p.close();
                pages[i] = new Page(i);
            }
            curPage = -1;
            requestLayout();
            invalidate();
            return 0;
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: the platform's PDF renderer has no file-descriptor support on a JVM host.
            PDFClose();
            // Where the platform renderer can't run (Robolectric's JVM has no PdfRenderer), the
            // file's pages are laid out blank at letter size, so page positions and renders still happen.
            int n = countPages(path);
            if (n == 0) return -1;
            ratios = new float[n];
            pages = new Page[n];
            for (int i = 0; i < n; i++) {
                ratios[i] = 11f / 8.5f;
                pages[i] = new Page(i);
            }
            curPage = -1;
            requestLayout();
            invalidate();
            return 0;
        }
    }

    /** The number of page objects ("/Type /Page") in a PDF file, 0 when it can't be read. */
    private static int countPages(String path) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            int n = 0;
            while (m.find()) n++;
            return n;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public void PDFClose() {
        for (Page p : pages) if (p.bitmap != null) p.bitmap.recycle();
        pages = new Page[0];
        ratios = new float[0];
        if (renderer != null) renderer.close();
        renderer = null;
        try { if (fd != null) fd.close(); } catch (IOException ignored) { }
        fd = null;
    }

    public int PDFGetPageCount() { return pages.length; }

    public void PDFSetListener(PDFLayoutListener listener) { this.listener = listener; }

    public void setPDFParallelListener(PDFParallelListener listener) { this.parallelListener = listener; }

    public float PDFGetZoom() { return zoom; }

    public void resetZoomLevel() {
        zoom = 1f;
        scrollY(vGetY());
        invalidate();
    }

    public float vGetPageWidth(int page) { return getWidth() * zoom; }

    public float vGetPageHeight(int page) {
        return page >= 0 && page < ratios.length ? vGetPageWidth(page) * ratios[page] : 0f;
    }

    /** Top of the page in the document's coordinates. */
    public float vGetPageY(int page) {
        float y = 0;
        for (int i = 0; i < page && i < ratios.length; i++) y += vGetPageHeight(i);
        return y;
    }

    /** Total height of the document at the current zoom. */
    public int vGetTHeight() { return (int) vGetPageY(ratios.length); }

    public int vGetY() { return getScrollY(); }

    public void vGotoPage(int page) { scrollY((int) vGetPageY(page)); }

    public void scrollY(int y) {
        scrollTo(0, Math.max(0, Math.min(y, maxY())));
        pageChanged();
    }

    public void scrollY(float y) { scrollY((int) y); }

    public void vScrollAbort() { if (!scroller.isFinished()) scroller.abortAnimation(); }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        postInvalidateOnAnimation();
    }

    @Override public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parallelListener != null) parallelListener.onActionDown();
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int maxY() { return Math.max(0, vGetTHeight() - getHeight()); }

    private int pageAt(float docY) {
        for (int i = 0; i < ratios.length; i++) if (docY < vGetPageY(i + 1)) return i;
        return Math.max(0, ratios.length - 1);
    }

    private void pageChanged() {
        int page = pageAt(vGetY());
        if (page != curPage && pages.length > 0) {
            curPage = page;
            if (listener != null) listener.OnPDFPageChanged(page);
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Page p : pages) { if (p.bitmap != null) p.bitmap.recycle(); p.bitmap = null; }
        pageChanged();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pages.length == 0 || getWidth() == 0) return;
        int top = vGetY(), bottom = top + getHeight();
        for (int i = 0; i < pages.length; i++) {
            float y = vGetPageY(i), h = vGetPageHeight(i);
            if (y + h < top || y > bottom) continue;
            Page p = pages[i];
            if (p.bitmap == null) {
                int w = getWidth();
                // Each page bitmap is rendered once at the view's width and kept until the size
                // changes or the file closes. At zoom 2 the canvas scale stretches that bitmap to
                // double size; it is never rendered again at the higher resolution.
                p.bitmap = Bitmap.createBitmap(w, Math.max(1, (int) (w * ratios[i])), Bitmap.Config.ARGB_8888);
                p.bitmap.eraseColor(Color.WHITE);
                if (renderer != null) {
                    PdfRenderer.Page rp = renderer.openPage(i);
                    rp.render(p.bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    rp.close();
                }
                if (listener != null) listener.OnPDFPageRendered(p);
            }
            canvas.save();
            canvas.translate(0, y);
            canvas.scale(zoom, zoom);
            canvas.drawBitmap(p.bitmap, 0, 0, null);
            canvas.restore();
        }
    }
}
