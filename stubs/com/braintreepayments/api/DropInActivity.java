// Stand-in for Braintree Drop-in's DropInActivity (drop-in is not served by the registry here; no
// payment can be made): the payment sheet, which takes no card and closes at once as cancelled.
package com.braintreepayments.api;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DropInActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
