package com.mitevel.mitevel.Activities;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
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
		WebActivity activity = this.activity;
		AppUtils.showErrorSnackbar(activity.parent, activity.getString(R.string.web_view_page_load_error));
		Drawable circularProgressViewDrawable = activity.circularProgressView.f;
		if (circularProgressViewDrawable != null) { ((Animatable) circularProgressViewDrawable).stop(); }
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		Drawable circularProgressViewDrawable = activity.circularProgressView.f;
		if (circularProgressViewDrawable != null) { ((Animatable) circularProgressViewDrawable).stop(); }
		super.onPageFinished(view, url);
	}

	@Override
	public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
		Drawable circularProgressViewDrawable = activity.circularProgressView.f;
		if (circularProgressViewDrawable != null) { ((Animatable) circularProgressViewDrawable).stop(); }
	}
}
