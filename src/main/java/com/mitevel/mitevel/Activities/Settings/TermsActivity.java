/*
 * Shows the settings screen for terms and policies and opens each linked document in whatever app
 * handles a view intent for its URL. onCreate inflates and binds the layout and installs the
 * toolbar with an up arrow. When the screen is launched with the PageKey extra equal to "Privacy
 * Policy", onCreate at once opens the same URL that the second agreement row opens. Clicks on the
 * three agreement rows reach onAgreementClicked through the generated binding, which maps the
 * clicked view's id to one string resource.
 */
package com.mitevel.mitevel.Activities.Settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.R;

// App settings -> Terms and Policies
public class TermsActivity extends TransitionActivity {
    /**
     * Must stay non-private, because the generated binding assigns it directly.
     */
    @BindView(R.id.activity_terms_toolbar) Toolbar toolbar;

    public TermsActivity() {
        super(0);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "Terms & Policies";
        setContentView(R.layout.activity_terms);
        // Binding must follow setContentView, since it looks up the views in the layout that was
        // just inflated.
        ButterKnife.bind(this);

        // The toolbar has to become the action bar first; otherwise getSupportActionBar on the
        // next line would have no bar to configure.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String pageKey = intent.getStringExtra("PageKey");
        // A missing extra gives null, which the null check turns into a plain opening of the
        // screen.
        if (pageKey != null && pageKey.equals("Privacy Policy")) {
            Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(2131952604)));
            startActivity(privacyPolicyIntent);
        }
    }

    @OnClick({R.id.activity_terms_agreement1, R.id.activity_terms_agreement2, R.id.activity_terms_agreement3})
    public void onAgreementClicked(View view) {
        // This default is used only when the clicked id matches none of the three cases below.
        String url = "https://www.studyhub.example/home/";
        switch (view.getId()) {
            case R.id.activity_terms_agreement1:
                url = getString(2131952231);
                break;
            case R.id.activity_terms_agreement2:
                url = getString(2131952604);
                break;
            case R.id.activity_terms_agreement3:
                url = getString(2131952879);
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
