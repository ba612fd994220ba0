/*
 * Reports page-load failures for WebActivity and stops its circular progress view when a page
 * finishes or fails. Errors show a snackbar on the activity's parent view.
 */
package com.mitevel.mitevel.Activities;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitevel.mitevel.R;

import app.mask.AppUtils;

public final class WebPageClient
		extends WebViewClient
{
	public final WebActivity activity;

	public WebPageClient(WebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		AppUtils.showErrorSnackbar(activity.parent, activity.getString(R.string.web_view_page_load_error));
		activity.circularProgressView.stop();
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		activity.circularProgressView.stop();
		super.onPageFinished(view, url);
	}

	@Override
	public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		// Failures of sub-resources are ignored; only main-frame errors reach the older callback,
		// which shows the snackbar.
		if (!request.isForMainFrame()) return;
		onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
		activity.circularProgressView.stop();
	}
}
