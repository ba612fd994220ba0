/*
 * Adds no behaviour of its own; it only passes the given activity and callback to its superclass
 * constructor.
 */
package app.threedsecure;

import com.braintreepayments.api.ThreeDSecureActivity;
import com.braintreepayments.api.r_2;
import com.cardinalcommerce.a.n_2;

public final class ThreeDSecureChallenge extends n_2 {

    public ThreeDSecureChallenge(ThreeDSecureActivity threeDSecureActivity, r_2 callback) {
        super(threeDSecureActivity, callback);
    }
}
