/*
 * Decodes, downsamples, rotates and saves JPEG images in the app's files directory, uploads them
 * as multipart inline attachments, and rewrites image tags in answer HTML. The tag rewriting moves
 * between inline base64 data, absolute attachment URLs and relative /qa/attachment/<id>/ paths.
 * Camera bytes take this path: a bounds-only decode, calculateInSampleSize, a full decode,
 * rotateImage, then createPicture, which names each file qa_attachment_<millis>.jpg. Other helpers
 * pick a camera size by free memory and aspect ratio, read EXIF rotation, query MediaStore for
 * paths and the newest photo, and map scale-type names to ImageView.ScaleType. All methods are
 * static and keep no state; the converters change the attachment lists passed to them.
 */
package com.mitevel.mitevel.Utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.mitevel.mitevel.API.Callbacks.QA.UploadedAttachmentCallback;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.MyApplication;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUtils {
    /**
     * Width and height used when a caller passes no dimensions. Through calculateInSampleSize this
     * acts as a floor the sampled image stays at or above, not a cap.
     */
    public static final int DEFAULT_IMAGE_DIMENSION = 1024;

    /**
     * Names accepted by getScaleType; each maps to the ImageView.ScaleType with the same name.
     */
    public static final String CENTER = "center";
    public static final String CENTER_CROP = "centerCrop";
    public static final String CENTER_INSIDE = "centerInside";
    public static final String FIT_CENTER = "fitCenter";
    public static final String FIT_END = "fitEnd";
    public static final String FIT_START = "fitStart";
    public static final String FIT_XY = "fitXY";
    public static final String MATRIX = "matrix";

    public static final float ASPECT_RATIO_1_9 = 1.9f;

    /**
     * Optional dimensions are read as width then height, so when given they must hold at least two
     * values. Without them, both sides target DEFAULT_IMAGE_DIMENSION.
     */
    static public File createPictureFromCamera(byte[] data, float rotation, Integer... dimensions) throws Exception {
        int desiredWidth = DEFAULT_IMAGE_DIMENSION;
        int desiredHeight = DEFAULT_IMAGE_DIMENSION;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decode fills only outWidth and outHeight and returns
        // null, so the image is measured without allocating its pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        if (dimensions == null || dimensions.length == 0 ) {
            options.inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeight);
        }
        else {
            desiredWidth = dimensions[0].intValue();
            desiredHeight = dimensions[1].intValue();
            options.inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeight);
        }

        // Must be reset, or the next decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        // Example with the default 1024: a 4032x3024 frame has halves 2016 and 1512. Both are at
        // least 1024, so the sample size doubles to 2; 1008 is below 1024, so it stops. This
        // decodes 2016x1512.
        Bitmap scaledBitmap = BitmapFactory.decodeByteArray(data, 0,data.length, options);
        Bitmap bmp = ImageUtils.rotateImage(scaledBitmap, rotation);
        return createPicture(bmp);
    }

    /**
     * Writes the bytes unchanged to a new timestamped file. An IOException is ignored and the same
     * File is still returned, so it may be missing or hold partial data.
     */
    static public File writeBytesToFile(byte[] data) {
        // The name depends only on the current millisecond, so two writes in the same millisecond
        // share one path and the later write replaces the earlier.
        File file = new File(MyApplication.getAppContext().getFilesDir() + "/qa_attachment_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        }
        catch (IOException ignored) {}
        return file;
    }

    /**
     * Same two-pass sampling as createPictureFromCamera, but it reads a file path and returns the
     * bitmap instead of saving it. Unlike that method, it applies no rotation.
     */
    public static Bitmap sampleImage(File image, Integer... dimensions) {
        int desiredWidth = DEFAULT_IMAGE_DIMENSION;
        int desiredHeight = DEFAULT_IMAGE_DIMENSION;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);

        if (dimensions == null || dimensions.length == 0 ) {
            options.inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeight);
        }
        else {
            desiredWidth = dimensions[0].intValue();
            desiredHeight = dimensions[1].intValue();
            options.inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeight);
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(image.getPath(), options);
    }

    static public File createPictureFromGallery(Uri mImageUri) throws Exception {
        // Loads the full-resolution image with no sampling and no EXIF rotation before it is
        // written out.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(MyApplication.getAppContext().getContentResolver(), mImageUri);
        return createPicture(bitmap);
    }

    static public File createPicture(Bitmap bmp) throws Exception {
        File file = new File(MyApplication.getAppContext().getFilesDir() + "/qa_attachment_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 keeps the most JPEG detail, which makes larger files. bmp is not recycled
        // here, so the caller still owns it.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        return file;
    }

    static public final String TestFilePath(String fileName) {
        // Resolves a name in the same files directory that createPicture and writeBytesToFile
        // write to.
        return MyApplication.getAppContext().getFilesDir() + "/" + fileName;
    }

    static public boolean isFileLargerThanLimit(File file, float fileSizeLimitMb) {
        long fileSize = file.length();
        // The limit is in mebibytes, compared strictly. Example: 2.5f gives 2621440 bytes, and a
        // file of exactly that size is not over the limit.
        return fileSize > Math.min(Math.round(fileSizeLimitMb * 1024 * 1024), Long.MAX_VALUE);
    }

    static public Bitmap generateThumbnail(String uri, int thumbnailWidth, int thumbnailHeight) {
        // The whole file is decoded at full size before extractThumbnail scales and center-crops
        // it to exactly thumbnailWidth x thumbnailHeight.
        Bitmap originalBitmap = BitmapFactory.decodeFile(uri);
        return ThumbnailUtils.extractThumbnail(originalBitmap, thumbnailWidth, thumbnailHeight);
    }

    static public Bitmap getOriginalBitmap(String uri){
        try {
            return BitmapFactory.decodeFile(uri);
        }
        catch (Exception e){
            return null;
        }
    }

    static public Bitmap rotateImage(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap through the rotation matrix; for 90 or 270 degrees width and height
        // swap. The final true filters pixels for a smoother result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void uploadInlineImage(String imagePath, boolean includeCourse, String imageTag) {
        File picture = new File(imagePath);
        // A path with no file behind it does nothing and gives no error or callback.
        if (picture.exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), picture);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", picture.getName(), requestFile);

            RequestBody altText = RequestBody.create(MediaType.parse("multipart/form-data"), "QA attachment picture");

            // Stays null unless includeCourse is true; Retrofit leaves out null @Part values, so
            // the flag part is sent only in that case.
            RequestBody isInlineImage = null;
            if (includeCourse) {
                isInlineImage = RequestBody.create(MultipartBody.FORM, "true");
            }

            // The result goes to UploadedAttachmentCallback with the original path and imageTag,
            // so the reply can be matched to the tag it came from.
            RestClient.get().getQAService().uploadInlineAttachment(isInlineImage, altText, body)
                    .enqueue(new UploadedAttachmentCallback(imagePath, imageTag));
        }
    }

    /**
     * Returns the largest power of two that keeps both halved sides at or above the request after
     * division, so the decoded image never falls below reqWidth x reqHeight. Both requested sides
     * must be positive; with 0 the loop condition never fails.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;

        // No sampling when the image already fits. Example: 800x600 against 1024x1024 returns 1.
        if (originalHeight > reqHeight || originalWidth > reqWidth) {

            final int halfHeight = originalHeight / 2;
            final int halfWidth = originalWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Picks among sizes that pass a memory check. With targetRatio 0 it takes the widest.
     * Otherwise it takes the size whose width/height ratio is closest to targetRatio, and on a tie
     * the wider one. The list must not be empty.
     */
    static public Camera.Size determineBestSize(List<Camera.Size> sizes, double targetRatio) {
        long memUsed = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long memLeft = Runtime.getRuntime().maxMemory() - memUsed;
        Camera.Size bestSize = null;
        Double currentRatio = null;
        for (Camera.Size currentSize : sizes) {
            int myWidth = currentSize.width;
            int myHeight = currentSize.height;
            // skip sizes that would not fit in the remaining memory
            if ((myWidth * myHeight * 16 < memLeft)) {
                if (bestSize == null) {
                    // cold start
                    if (targetRatio != 0) {
                        // The first size that passes seeds the ratio distance the later sizes must
                        // beat.
                        currentRatio = Math.abs(myWidth / ((double)myHeight) - targetRatio);
                    }
                    bestSize = currentSize;
                } else if (targetRatio != 0) {
                    final double momRatio = Math.abs(myWidth / ((double)myHeight) - targetRatio);
                    if (currentRatio == null || momRatio < currentRatio) {
                        currentRatio = momRatio;
                        bestSize = currentSize;
                    } else if (momRatio == currentRatio && myWidth > bestSize.width) {
                        bestSize = currentSize;
                    }
                } else if (myWidth > bestSize.width) {
                    bestSize = currentSize;
                }
            }
        }

        /* in case every size was filtered out by the memory check */
        if (bestSize == null) {
            // When every size fails the memory check, the first entry is used whatever its size.
            bestSize = sizes.get(0);
        }

        return bestSize;
    }

    static public final Bitmap getLastPictureTaken() {

        int rotation = 0;
        // An empty id marks that no row was found; it is checked after the cursor closes.
        String id = "";

        // The newest image by DATE_TAKEN comes first because of the DESC order, and only that
        // first row is read.
        String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = MyApplication.getAppContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.ImageColumns.DATE_TAKEN, null,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        if (cursor.moveToNext()) {
            // The rotation comes from the EXIF data of the full image at its DATA path and is then
            // applied to the micro thumbnail.
            rotation = getImageRotation(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)));
            id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
        }
        cursor.close();

        if (id.isEmpty()) {
            return null;
        }

        return rotateImage(MediaStore.Images.Thumbnails.getThumbnail(MyApplication.getAppContext().getContentResolver(),
                Long.parseLong(id), MediaStore.Images.Thumbnails.MICRO_KIND, null), rotation);
    }

    /**
     * Maps the EXIF orientation to degrees. Only the three pure rotations give a value; flips,
     * transposes, a missing tag or any read failure return 0.
     */
    static public int getImageRotation(String pathToImage ) {

        int rotationValue = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(pathToImage);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationValue = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationValue = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationValue = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return rotationValue;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static float getDeviceAspectRatio(Activity activity) {
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);
        // Height over width as a float. Example: 2340x1080 gives about 2.17. A width of 0 gives
        // Infinity, not an exception.
        return  (displayMetrics.heightPixels * 1.0f)  / displayMetrics.widthPixels;
    }

    /**
     * Returns the DATA column of the first row for the uri, or null when the query gives no cursor
     * or no rows. The finally block closes the cursor on both return paths.
     */
    public static String getAbsolutePath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver()
                .query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);

        try {
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(0);
            }
            else {
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Unknown names fall back to CENTER_CROP; a null name throws NullPointerException, as any
     * switch on a String does.
     */
    public static ImageView.ScaleType getScaleType(String sType) {
        switch(sType) {
            case CENTER: return ImageView.ScaleType.CENTER;
            case CENTER_CROP: return ImageView.ScaleType.CENTER_CROP;
            case CENTER_INSIDE: return ImageView.ScaleType.CENTER_INSIDE;
            case FIT_CENTER: return ImageView.ScaleType.FIT_CENTER;
            case FIT_END: return ImageView.ScaleType.FIT_END;
            case FIT_START: return ImageView.ScaleType.FIT_START;
            case FIT_XY: return ImageView.ScaleType.FIT_XY;
            case MATRIX: return ImageView.ScaleType.MATRIX;
            default: return ImageView.ScaleType.CENTER_CROP;
        }
    }

    /**
     * For each uploaded attachment, swaps every inline base64 JPEG tag whose alt is that
     * attachment's id for a tag pointing at /qa/attachment/<id>/, with the picture file's name as
     * alt. Attachments never found in the body are removed from the list passed in. Example: <img
     * src="data:image/jpeg;base64,..." alt="42"> becomes <img src="/qa/attachment/42/"
     * alt="qa_attachment_<millis>.jpg">.
     */
    public static String convertAttachmentURLs(List<UploadedAttachment> attachments, String answerBody) {

        List<UploadedAttachment> attachmentsToRemove = new ArrayList<>();

        for (UploadedAttachment attachment : attachments) {

            boolean found = false;
            // The base64 class has no whitespace, so it matches data written with NO_WRAP, as
            // getBase64WithComma writes it.
            Pattern pattern = Pattern.compile("(<img src=\"data:image/jpeg;base64,)([a-zA-Z0-9/+=]*?)(\" alt=\"" + attachment.getAttachmentId() + "\">)");
            Matcher matcher = pattern.matcher(answerBody);

            while (matcher.find()) {
                String replacement = "<img src=\"/qa/attachment/"  + attachment.getAttachmentId() + "/\" alt=\"" + attachment.getPictureFile().getName() + "\">";
                // replaceFirst replaces the first match from the start of the text. The pattern
                // and matcher are then rebuilt on the new string, because the old matcher is tied
                // to the previous text. The rewritten tag no longer matches, so the loop ends.
                answerBody = matcher.replaceFirst(replacement);
                pattern = Pattern.compile("(<img src=\"data:image/jpeg;base64,)([a-zA-Z0-9/+=]*?)(\" alt=\"" + attachment.getAttachmentId() + "\">)");
                matcher = pattern.matcher(answerBody);
                found = true;
            }

            if (!found) {
                 attachmentsToRemove.add(attachment);
            }
        }

        attachments.removeAll(attachmentsToRemove);
        return answerBody;
    }

    /**
     * Rewrites absolute attachment URLs for existing attachments into the relative form with the
     * stored filename as alt. An unreferenced attachment is dropped only when it is inline, so
     * non-inline ones stay in the list.
     */
    public static String convertExistingAttachmentURLS(List<QAAttachment> attachments, String body) {

        List<QAAttachment> attachmentsToRemove = new ArrayList<>();

        for (QAAttachment attachment : attachments) {
            boolean found = false;

            Pattern pattern = Pattern.compile("(<img src=\"https://www.site.example/qa/attachment/" + attachment.getAttachmentId() + "/\")( alt=\".+?\">)");
            Matcher matcher = pattern.matcher(body);

            while (matcher.find()) {
                String replace = "<img src=\"/qa/attachment/"  + attachment.getAttachmentId() + "/\" alt=\"" + attachment.getFilename() + "\">";
                // quoteReplacement keeps any $ or \ in the filename literal in the output.
                body = matcher.replaceFirst(Matcher.quoteReplacement(replace));
                matcher = pattern.matcher(body);
                found = true;
            }

            if (!found && attachment.isInline()) {
                attachmentsToRemove.add(attachment);
            }
        }

        attachments.removeAll(attachmentsToRemove);
        return body;
    }

    public static String replaceExistingAttachments(List<QAAttachment> existingAttachments, String answerBody) {
        // This must run first. It turns every tag ending in an alt and "/>" into one ending in
        // ">", so the tag now closes right after the src value as the pattern below requires.
        // Example: <img src="<abs>/7/" alt="x.jpg"/> becomes <img src="<abs>/7/">, and the loop
        // then gives <img src="/qa/attachment/7/" alt="x.jpg"/>.
        answerBody = replaceAltTagsWithClosingCaret(answerBody);
        for (QAAttachment attachment : existingAttachments) {
            Pattern pattern = Pattern.compile("<img src=\"https://www.site.example/qa/attachment/"+
                    attachment.getAttachmentId() + "/\">");
            Matcher matcher = pattern.matcher(answerBody);

            while (matcher.find()) {
                String replace = "<img src=\"/qa/attachment/"  + attachment.getAttachmentId() + "/\" alt=\"" + attachment.getFilename() + "\"/>";
                answerBody = matcher.replaceFirst(Matcher.quoteReplacement(replace));
                matcher = pattern.matcher(answerBody);
            }
        }

        return answerBody;
    }

    private static String replaceAltTagsWithClosingCaret(String answerBody) {
        // Applies to every tag with an alt and a "/>" ending in the body, not only attachment
        // tags.
        return answerBody.replaceAll("[ ]*alt=\".+?\"[ ]*/>", ">");
    }

    /**
     * Decodes at full size as ARGB_8888 with no sampling. An IOException gives null.
     */
    public static Bitmap getBitmapFromUri(Activity activity, Uri selectedImage) {
        Bitmap bitmap = null;
        try {
            InputStream imageStream = activity.getContentResolver().openInputStream(selectedImage);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();
        }
        catch (IOException e) { }

        return bitmap;
    }

    public static Bitmap getBitmapFromUri(Context context, Uri selectedImage) {
        try {
            Bitmap bitmap;
            // API 28 and above use ImageDecoder; older versions use
            // MediaStore.Images.Media.getBitmap. Any Exception from either path gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), selectedImage);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
            }
            return bitmap;
        }
        catch (Exception e) {
            return null;
        }
    }

    public static String getBase64WithComma(File pictureFile) throws IOException {
        // The whole file is read into memory. NO_WRAP keeps the data on one line with no line
        // breaks.
        String base64 = Base64.encodeToString(Files.toByteArray(pictureFile), Base64.NO_WRAP);
        return "data:image/jpeg;base64," + base64;
    }

    public static String getBase64(File pictureFile) throws IOException {
        // Same whole-file, unwrapped encoding as getBase64WithComma, joined directly to its
        // prefix.
        String base64 = Base64.encodeToString(Files.toByteArray(pictureFile), Base64.NO_WRAP);
        return "data:image/jpeg;base64" + base64;
    }
}
