// Stand-in for simplecropview's CropImageView (not served here): an ImageView with a crop frame kept in
// bitmap pixels; a drag moves the frame, cropAsync cuts that frame out of the shown Bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float initialFrameScale = 1.0f;
    /** The crop frame in the shown Bitmap's pixels; null until a Bitmap is shown. */
    private RectF frame;
    private RectF pendingFrame;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    /** Size of the first frame, as a fraction of the image (1 = the whole image). */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
        frame = null;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        frame = null;
    }

    /** The crop frame in the image's pixels. */
    public RectF getActualCropRect() {
        Bitmap bitmap = bitmap();
        if (bitmap == null) {
            return null;
        }
        return new RectF(frame(bitmap));
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(this, uri);
    }

    /** Crops the shown Bitmap to the frame off the main thread; the callback runs on the main thread. */
    public void cropAsync(final CropCallback callback) {
        final Bitmap bitmap = bitmap();
        if (bitmap == null) {
            callback.onError(new IllegalStateException("No image to crop"));
            return;
        }
        final RectF r = new RectF(frame(bitmap));
        new Thread(() -> {
            try {
                int left = Math.max(0, Math.round(r.left));
                int top = Math.max(0, Math.round(r.top));
                int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(r.width())));
                int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(r.height())));
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
                mainHandler.post(() -> callback.onSuccess(cropped));
            } catch (RuntimeException e) {
                mainHandler.post(() -> callback.onError(e));
            }
        }, "CropImageView-crop").start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = bitmap();
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            // A drag only moves the frame here, whereas the library also resizes it from its
            // corner handles.
            case MotionEvent.ACTION_MOVE:
                float scale = viewScale();
                RectF f = frame(bitmap);
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                dx = Math.max(-f.left, Math.min(bitmap.getWidth() - f.right, dx));
                dy = Math.max(-f.top, Math.min(bitmap.getHeight() - f.bottom, dy));
                f.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = bitmap();
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(frame(bitmap));
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        // Only a plain white outline is drawn, without the library's dimmed overlay outside the
        // frame, its guide lines or its handles.
        canvas.drawRect(shown, framePaint);
    }

    private Bitmap bitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private RectF frame(Bitmap bitmap) {
        if (frame == null) {
            if (pendingFrame != null) {
                frame = new RectF(pendingFrame);
                pendingFrame = null;
            } else {
                float w = bitmap.getWidth() * initialFrameScale;
                float h = bitmap.getHeight() * initialFrameScale;
                float left = (bitmap.getWidth() - w) / 2f;
                float top = (bitmap.getHeight() - h) / 2f;
                frame = new RectF(left, top, left + w, top + h);
            }
        }
        return frame;
    }

    private float viewScale() {
        float[] values = new float[9];
        Matrix m = getImageMatrix();
        m.getValues(values);
        return values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
    }

    /** load(uri).initialFrameRect(rect).useThumbnail(b).execute(callback): decodes the image and shows it. */
    public static class LoadRequest {
        private final CropImageView view;
        private final Uri uri;
        private RectF initialFrameRect;
        private boolean useThumbnail;

        LoadRequest(CropImageView view, Uri uri) {
            this.view = view;
            this.uri = uri;
        }

        public LoadRequest initialFrameRect(RectF rect) {
            this.initialFrameRect = rect;
            return this;
        }

        /** Decode at most about 1024 px on the long side. */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            this.useThumbnail = useThumbnail;
            return this;
        }

        public void execute(final LoadCallback callback) {
            final Context context = view.getContext();
            new Thread(() -> {
                try {
                    Bitmap bitmap = decode(context);
                    view.mainHandler.post(() -> {
                        view.setImageBitmap(bitmap);
                        view.pendingFrame = initialFrameRect;
                        callback.onSuccess();
                    });
                } catch (Exception e) {
                    view.mainHandler.post(() -> callback.onError(e));
                }
            }, "CropImageView-load").start();
        }

        private Bitmap decode(Context context) throws Exception {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (useThumbnail) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                decode(context, bounds);
                int sample = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1024) {
                    sample *= 2;
                }
                options.inSampleSize = sample;
            }
            Bitmap bitmap = decode(context, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("Cannot decode " + uri);
            }
            return bitmap;
        }

        private Bitmap decode(Context context, BitmapFactory.Options options) throws Exception {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                return BitmapFactory.decodeFile(uri.getPath(), options);
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
