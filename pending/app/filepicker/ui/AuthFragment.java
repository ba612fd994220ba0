/*
 * Shows a web sign-in page for one node in a WebView. onCreate takes the node id from the "node"
 * argument. onCreateView inflates the layout and lets the WebView accept third-party cookies.
 * onViewCreated turns on JavaScript, attaches an AuthWebViewClient and loads the auth URL built
 * from that id. The "node" argument must therefore be set before the fragment is created.
 */
package app.filepicker.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.mitevel.mitevel.R;

public class AuthFragment extends Fragment {

    public WebView webView;
    public String nodeId;
    public ProgressBar progressBar;

    public AuthFragment() {}

    public AuthFragment(int kind) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
        Bundle arguments = getArguments();
        nodeId = arguments.getString("node");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_auth, container, false);

        progressBar = rootView.findViewById(R.id.frag_auth_progressBar);
        webView = (WebView) rootView.findViewById(R.id.frag_auth_webView);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient(this, 0));
        String url = "https://dialog.filepicker.io/api/client/" + nodeId + "/auth/open";
        webView.loadUrl(url);

        // loadUrl only starts the load, so the bar is hidden as soon as loading begins, not when
        // the page finishes.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
