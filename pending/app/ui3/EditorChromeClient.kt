package app.ui3

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.mitevel.mitevel.Activities.QA.CancelAttachmentListener
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Utils.Views.CKEditorWebView
import app.callbacks.ItemSelectListener
import f3.f_2
import java.util.Collections

class EditorChromeClient(val editorView: CKEditorWebView, val hostView: CKEditorWebView) :
    WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<out Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A pending chooser callback is answered with null (cancelled) before it is replaced.
        // WebView opens no further chooser until the earlier callback gets a value.
        if (editorView.filePathCallback != null) {
            editorView.filePathCallback!!.onReceiveValue(null)
        }

        editorView.filePathCallback = filePathCallback
        val listener = hostView.interactionListener as PassbackActivity

        val builder: f_2 = f_2(listener)

        // Dialog title
        builder.j(2131952581)
        val sources = listener.resources.getTextArray(2130903040)
        // Dialog list items; not allowed together with a custom view
        if (builder.p != null) {
            throw IllegalStateException("You cannot set items() when you're using a custom view.")
        }
        val items = ArrayList<CharSequence>()
        // The builder keeps this same list, so items added after assignment still appear.
        builder.l = items
        Collections.addAll(items, *sources)
        // Item selection and cancel callbacks, then show the dialog
        builder.y = ItemSelectListener(listener, 10)
        builder.I = CancelAttachmentListener(listener)
        builder.i()
        // Returning true tells WebView that the result will come through filePathCallback.
        return true
    }
}
