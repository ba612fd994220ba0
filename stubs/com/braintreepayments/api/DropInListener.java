// Stand-in for Braintree Drop-in's DropInListener (com.braintreepayments.api:drop-in is not served by
// the registry here): the result of a drop-in payment sheet.
package com.braintreepayments.api;

public interface DropInListener {
    void onDropInSuccess(DropInResult dropInResult);

    void onDropInFailure(Exception error);
}
