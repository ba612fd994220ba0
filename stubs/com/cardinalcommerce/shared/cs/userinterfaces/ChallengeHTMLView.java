// Stand-in for Cardinal Mobile SDK's ChallengeHTMLView (com.cardinalcommerce, a vendor SDK that Braintree's 3-D
// Secure pulls from the vendor's own repository, not served here): the 3-D Secure challenge screen.
// No issuer can be reached, so it closes at once with no result (the challenge isn't passed).
package com.cardinalcommerce.shared.cs.userinterfaces;

import android.app.Activity;
import android.os.Bundle;

public class ChallengeHTMLView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
