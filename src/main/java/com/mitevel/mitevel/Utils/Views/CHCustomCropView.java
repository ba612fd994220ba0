/*
 * Crop image view that notifies a registered listener on each touch move, before the base class
 * handles the touch, so cropping behaves as in the base view.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mitevel.mitevel.Intefaces.OnCropImageViewMovedListener;
import com.isseiaoki.simplecropview.CropImageView;

public class CHCustomCropView extends CropImageView {

	private OnCropImageViewMovedListener onCropImageViewMovedListener;

    public CHCustomCropView(Context context) {
        super(context);
    }

    public CHCustomCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHCustomCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Fires once per move event, so a single drag can notify many times. Down and up events
		// don't notify.
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (onCropImageViewMovedListener != null) {
					onCropImageViewMovedListener.cropImageViewMoved();
				}
		}
		// Returns the base result unchanged, whether or not the listener ran.
		return super.onTouchEvent(event);
	}

    public void setOnCropImageMovedListener(OnCropImageViewMovedListener onCropImageViewMovedListener) {
        this.onCropImageViewMovedListener = onCropImageViewMovedListener;
    }
}
