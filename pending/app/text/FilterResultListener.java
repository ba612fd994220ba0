/*
 * Single-method callback that receives one ImageType result through onResult.
 */
package app.text;

import app.image.ImageType;

public interface FilterResultListener {
    void onResult(ImageType imageType);
}
