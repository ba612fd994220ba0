// Stand-in for simplecropview's crop callback (the library is not served here): the cropped Bitmap or the error.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
