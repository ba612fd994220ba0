/*
 * Rich text editor hosted in a WebView. On attach it enables JavaScript and file access and loads
 * a local HTML page; when that page finishes, the editor is marked ready and any initial text is
 * inserted. Each editing method builds a JavaScript snippet against the page's quill object and
 * helper functions and runs it through exec, which does nothing until the setup page has loaded.
 * Results return to the caller's callback through ParseJSResultCallback. File-chooser requests
 * from the page go to the activity set with setActivity.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitevel.mitevel.API.Callbacks.ParseJSResultCallback;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Intefaces.InterfaceEditorView;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.ImageUtils;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class ChEditorView extends WebView {

	private InterfaceEditorView activity;
	/**
	 * Read when a page finishes loading, so set it before the view is attached.
	 */
	private String initialText;

	private static final String SETUP_HTML = "file:///android_asset/editor/ask_question_form.html";
	/**
	 * True only after the setup page itself has finished loading. exec drops commands while this
	 * is false.
	 */
	private boolean initialized;
	private List<SelectionChangeListener> selectionChangeListenerList;
	private TextChangeListener textChangeListener;
	private List<TextChangeListener> textChangeListenerList;

	public ChEditorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChEditorView(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		setVerticalScrollBarEnabled(true);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

		WebSettings settings = getSettings();

		// These settings are applied before loadUrl below, so the page loads with JavaScript and
		// file access enabled.
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(true);
		settings.setAllowContentAccess(true);
		settings.setJavaScriptEnabled(true);

		// Clients are set before loadUrl so that the setup page's onPageFinished reaches
		// CHWebViewClient.
		setWebChromeClient(new CHWebChromeClient());
		setWebViewClient(new CHWebViewClient());
		loadUrl(SETUP_HTML);
	}

	/**
	 * Commands issued before initialization are dropped and their callback never runs. Once ready,
	 * the snippet is posted to the view's thread, because evaluateJavascript must run on the UI
	 * thread.
	 */
	public void exec(final String trigger, final ValueCallback<String> callback) {
		if (initialized) {
			post(new Runnable() {
				@Override public void run() {
					evaluateJavascript(trigger, callback);
				}
			});
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setActivity(InterfaceEditorView activity) {
		this.activity = activity;
	}

	public void setInitialText(String initialText) {
		this.initialText = initialText;
	}

	public void getEditorInput(final ValueCallback<String> callback) {
		// quill.getText yields plain text. The raw result is handed to ParseJSResultCallback with
		// String.class.
		String command = "quill.getText();";
		exec(command, new ParseJSResultCallback<>(callback, String.class));
	}

	public void getEditorHtml(final ValueCallback<String> callback) {
		// Reads the editor's markup directly from the innerHTML of the .ql-editor element.
		String command = "document.querySelector(\".ql-editor\").innerHTML";
		exec(command, new ParseJSResultCallback<>(callback, String.class));
	}

	public void insertHtml(String html, final ValueCallback<String> callback) {
		// JSONObject.quote turns the HTML into a quoted, escaped JavaScript string literal, so
		// quotes and newlines inside it can't end the literal. getCursorPosition is a page
		// function.
		String command = "quill.clipboard.dangerouslyPasteHTML(getCursorPosition(), " + JSONObject.quote(html) + ");";
		exec(command, new ParseJSResultCallback<>(callback, String.class));
	}

	public void insertHtmlAtPosition(int position, String html, final ValueCallback<JSONObject> callback) {
		// position is concatenated into the script as a plain number for the paste call.
		String command =  "quill.clipboard.dangerouslyPasteHTML(" + position + ", " + JSONObject.quote(html) + ");";
		exec(command, new ParseJSResultCallback<>(callback, JSONObject.class));
	}

	public void insertInitialHtml(String html, final ValueCallback<String> callback) {
		// The HTML is sanitized first, then quoted, then passed to the page's setInitialHTML.
		String command = "setInitialHTML(" + JSONObject.quote(sanitizeHTML(html)) + ");";
		exec(command, new ParseJSResultCallback<>(callback, String.class));
	}

	public void checkForChange(final ValueCallback<String> callback) {
		// toString() turns the page's hasMadeChange result into a string before it is returned.
		String command = "hasMadeChange().toString();";
		exec(command, new ParseJSResultCallback<>(callback, String.class));
	}

	public void insertImage(File file, long position, final ValueCallback<JSONObject> callback)
			throws IOException {
		try {
			// The whole file is read into memory and Base64 encoded without line breaks, so the
			// data fits on one line inside the script. A large image makes a large command.
			String base64file = Base64.encodeToString(Files.toByteArray(file), Base64.NO_WRAP);
			// The quill_cmd resource is a format string that takes the position first and the
			// encoded data second.
			String command = String.format(MyApplication.getAppContext().getString(R.string.quill_cmd), position,base64file);
			exec(command, new ParseJSResultCallback<>(callback, JSONObject.class));
		} catch (Exception e) {
			// Any failure while reading, encoding or formatting is rethrown as IOException, so
			// callers handle one exception type.
			throw new IOException();
		}
	}

	/**
	 * Both conversions delegate to ImageUtils; this view keeps no attachment state.
	 */
	public String convertAttachmentURLs(List<UploadedAttachment> images, String editorHTML) {
		return ImageUtils.convertAttachmentURLs(images, editorHTML);
	}

	public String convertExistingAttachmentURLS(List<QAAttachment> images, String editorHTML) {
		return ImageUtils.convertExistingAttachmentURLS(images, editorHTML);
	}

	/**
	 * Replaces every single quote with &apos;.
	 */
	public String sanitizeHTML(String html) {
		// replaceAll takes a regex, but a single quote has no special meaning in one. A second
		// pass changes nothing, since &apos; contains no single quote: it's becomes it&apos;s
		// either way.
		return html.replaceAll("'", "&apos;");
	}
	// Handlers -----------------------------------------------------------------------------------
	private class CHWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs for every finished page. initialized is false unless the URL matches the setup
			// page, ignoring case.
			initialized = url.equalsIgnoreCase(SETUP_HTML);
			// insertInitialHtml only reaches the page when initialized was just set true, and the
			// empty callback discards its result.
			if (initialText != null) {
				insertInitialHtml(sanitizeHTML(initialText), new ValueCallback<String>() {
					@Override public void onReceiveValue(String value) {}
				});

			}
		}
	}

	private class CHWebChromeClient extends WebChromeClient {
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// activity must be set with setActivity before the page asks for a file, or this call
			// throws.
			activity.attachPicture();
			return false;
		}

		public void openFileChooser( ValueCallback callback ) {
			activity.attachPicture();
		}

		public void openFileChooser( ValueCallback callback, String acceptType) {
			activity.attachPicture();
		}

		public void openFileChooser( ValueCallback<Uri> callback, String acceptType, String capture) {
			activity.attachPicture();
		}

		@Override
		public boolean onConsoleMessage( ConsoleMessage cmsg ) {
			return super.onConsoleMessage( cmsg );
		}
	}

	// Interfaces ---------------------------------------------------------------------------------
	@SuppressWarnings("unused")
	public interface SelectionChangeListener {
		void onSelectionChange(int cursorStart, int cursorEnd, int oldCursorStart, int oldCursorEnd, String source);
	}

	@SuppressWarnings("unused")
	public interface TextChangeListener {
		void onTextChange(JSONObject delta, JSONObject oldContent, String source);
	}
}
