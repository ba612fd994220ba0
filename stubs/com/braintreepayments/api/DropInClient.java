// Stand-in for Braintree Drop-in's DropInClient (drop-in is not served by the registry here; no
// payment can be made): the sheet can take no card, so launching it tells the listener at once that
// the user cancelled, and nothing is paid.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class DropInClient {
    private final FragmentActivity activity;
    private final String authorization;
    private DropInListener listener;

    public DropInClient(FragmentActivity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    public void setListener(DropInListener listener) { this.listener = listener; }

    public void launchDropIn(DropInRequest request) {
        if (listener != null) listener.onDropInFailure(new UserCanceledException("User canceled DropIn."));
    }
}
