/*
 * Answers a WebView file input by showing a dialog of attachment sources. The pending callback is
 * stored on editorView, while the activity comes from hostView's listener.
 */
package app.ui3

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.mitevel.mitevel.Activities.QA.CancelAttachmentListener
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Utils.Views.CKEditorWebView
import app.callbacks.ItemSelectListener
import com.afollestad.materialdialogs.MaterialDialog

class EditorChromeClient(val editorView: CKEditorWebView, val hostView: CKEditorWebView) :
    WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // An earlier callback that is still pending gets null before it is replaced, so that
        // request is not left without a reply.
        if (editorView.filePathCallback != null) {
            editorView.filePathCallback!!.onReceiveValue(null)
        }

        editorView.filePathCallback = filePathCallback
        val listener = hostView.interactionListener as PassbackActivity

        val builder = MaterialDialog.Builder(listener)

        // Dialog title
        builder.title(2131952581)
        val sources = listener.resources.getTextArray(2130903040)
        // Dialog list items; not allowed together with a custom view
        builder.items(*sources)
        // Item selection and cancel callbacks, then show the dialog
        builder.itemsCallback(ItemSelectListener(listener))
        builder.cancelListener(CancelAttachmentListener(listener))
        builder.show()
        // Returning true tells WebView the app will deliver the result through filePathCallback.
        return true
    }
}
