/*
 * Intercepts content that a keyboard commits and routes it into the editor's receive-content
 * handling instead of the plain input connection. commitContent requests URI read permission when
 * asked, packs the content description, URI, link URI and extras into a ContentInfo, and hands it
 * to the editor's target view. The wrapped connection handles the call only when the permission
 * request fails or the editor does not fully handle the content.
 */
package app.editor;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import callbacks.EditorCallback;

import com.mitevel.falcon.PayloadWrapper;

import com.google.android.gms.internal.fido.b_2;

import inputcontent.ClientCallback;

import contentinfo.ContentInfo;
import contentinfo.ContentInfoBuilder;
import contentinfo.ContentInfoBuilderImpl;
import contentinfo.ViewCompatHelper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final EditorCallback editor;
    public ContentInputConnection(InputConnection inputConnection, EditorCallback editorCallback) {
        // Passing false makes the wrapper non-mutable, so the wrapped connection cannot be
        // replaced later.
        super(inputConnection, false);
        this.editor = editorCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ClientCallback callbackCompat = inputContentInfo == null ? null : new ClientCallback(new b_2(inputContentInfo));
        boolean permissionFailed = false;
        Bundle extras = bundle;
        // Read permission on the content URI was requested
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((b_2) callbackCompat.callback).b).requestPermission();
            } catch (Exception e) {
                permissionFailed = true;
            }
            // A failing permission request abandons the conversion and passes the original
            // arguments to the wrapped connection.
            if (permissionFailed) {
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((b_2) callbackCompat.callback).b;
            // Extras are copied, or created, so the caller's bundle is not modified when the
            // content info is added.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipData clipData = new ClipData(((InputContentInfo) ((b_2) callbackCompat.callback).b).getDescription(), new ClipData.Item(((InputContentInfo) ((b_2) callbackCompat.callback).b).getContentUri()));
        ContentInfoBuilder builder;
        // From API 31 a different builder is used; older releases fill the fields of
        // ContentInfoBuilderImpl directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PayloadWrapper(clipData, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.flags = 2;
        }
        builder.setLinkUri(((InputContentInfo) ((b_2) callbackCompat.callback).b).getLinkUri());
        builder.setExtras(extras);
        ContentInfo contentInfo = builder.build();
        // A null result from the editor is taken as the content having been fully handled, so the
        // keyboard is told it succeeded.
        if (ViewCompatHelper.performReceiveContent((AppCompatEditText) this.editor.target, contentInfo) == null) {
            return true;
        }
        // Otherwise the original arguments go to the wrapped connection.
        permissionFailed = super.commitContent(inputContentInfo, flags, bundle);
        return permissionFailed;
    }
}
