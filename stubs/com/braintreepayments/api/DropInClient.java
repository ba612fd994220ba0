// Stand-in for Braintree Drop-in's DropInClient (drop-in is not served by the registry here): the
// payment sheet answers unpaid by default, telling the listener at once that the user cancelled.
// Only a test may set another sheet, one that hands back a card (Braintree's tokenized-card JSON);
// its nonce goes to the listener as a CardNonce, and the backend stand-in accepts only nonces a
// sheet delivered (delivered).
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DropInClient {
    /** The sheet's answer: the tokenized card the user entered, or null when the user left without one. */
    public interface Sheet {
        JSONObject pay(FragmentActivity activity, DropInRequest request) throws Exception;
    }

    /** The sheet in force: it takes no card. Only a test sets another. */
    public static final Sheet UNPAID = (activity, request) -> null;
    public static volatile Sheet sheet = UNPAID;

    /** Every nonce a sheet handed back: what the backend may accept. */
    private static final Set<String> delivered = Collections.synchronizedSet(new HashSet<>());

    private final FragmentActivity activity;
    private final String authorization;
    private DropInListener listener;

    public DropInClient(FragmentActivity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    public void setListener(DropInListener listener) { this.listener = listener; }

    public void launchDropIn(DropInRequest request) {
        if (listener == null) return;
        CardNonce card;
        try {
            JSONObject tokenized = sheet.pay(activity, request);
            if (tokenized == null) {
                listener.onDropInFailure(new UserCanceledException("User canceled DropIn."));
                return;
            }
            card = CardNonce.fromJSON(tokenized);
        } catch (Exception e) {
            listener.onDropInFailure(e);
            return;
        }
        delivered.add(card.getString());
        listener.onDropInSuccess(new DropInResult(card, ""));
    }

    /** True when a sheet handed back this nonce (the backend's check). */
    public static boolean delivered(String nonce) {
        return nonce != null && delivered.contains(nonce);
    }
}
