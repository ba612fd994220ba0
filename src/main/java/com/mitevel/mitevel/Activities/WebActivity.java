/*
 * Shows a web page inside the app with the user's session cookie set. On first launch the toolbar
 * title is the host of the intent's data URI, and the page address is whatever follows the first
 * character of its path. Both values are saved in the instance state and restored on recreation.
 * Back presses step through the web view history before finishing, and WebPageClient stops the
 * progress spinner once loading ends or fails.
 */
package com.mitevel.mitevel.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public class WebActivity extends TransitionActivity
{
    @BindView(R.id.toolbar)                 Toolbar toolbar;
	@BindView(R.id.parent)                  View parent;
	@BindView(R.id.web_view)                WebView webView;
	@BindView(R.id.circular_progress_view)  ProgressView circularProgressView;

	public String pageTitle;
	public String pageUrl;

	public WebActivity()
	{
		super(0);
	}

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		screenName = "Web View";
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (savedInstanceState != null)
		{
			pageTitle = savedInstanceState.getString("pageName");
			pageUrl = savedInstanceState.getString("url");
		}
		else
		{
			pageTitle = getIntent().getData().getHost();
			String url = getIntent().getDataString();

			int startIdx = url.indexOf(getIntent().getData().getPath()) + 1;

			// When the path's first character is the last one in the string, nothing follows it
			// and the whole data string is loaded instead.
			if (startIdx < url.length())
			{
				pageUrl = url.substring(startIdx);	// Text after the first character of the path
			}
			else
			{
				pageUrl = url;
			}
		}

		setTitle(pageTitle);
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));

		// Set webview settings here
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDomStorageEnabled(true);

		// Set cookies
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setCookie("https://www.learnhub.example", AppSession.getInstance().getSessionCookie());
		cookieManager.setAcceptThirdPartyCookies(webView, true);

		webView.setWebViewClient(new WebPageClient(this));
		webView.loadUrl(pageUrl);
    }

	@Override
	public final void onSaveInstanceState (Bundle outState)
	{
		outState.putString("pageName", pageTitle);
		outState.putString("url", pageUrl);
		super.onSaveInstanceState(outState);
	}

}
