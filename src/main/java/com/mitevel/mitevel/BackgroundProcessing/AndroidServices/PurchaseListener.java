/*
 * Connects the shared BillingHelper to the app's server-side payment flow. The constructor starts
 * the billing connection and registers this object for purchase and acknowledge/consume callbacks.
 * A successful purchase is routed by the feature type of its first product to subscription or
 * unlock processing on the server, and the EventBus string "paymentServerProcessingStarted"
 * signals that this has begun. Once the server side is done, onServerSideProcessingComplete asks
 * the helper to acknowledge or consume the purchase, and the two completion callbacks each post
 * their own EventBus string.
 */
package com.mitevel.mitevel.BackgroundProcessing.AndroidServices;

import com.android.billingclient.api.Purchase;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Utils.BillingV2.BillingException;
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper;
import com.mitevel.mitevel.Utils.Payments.PaymentProcessor;
import com.mitevel.mitevel.Utils.Payments.PaymentUtils;

import de.greenrobot.event.EventBus;

public class PurchaseListener implements BillingHelper.OnPurchaseFinishedListener, BillingHelper.OnAcknowledgeOrConsumeFinishedListener {

    public PurchaseListener() {
        BillingHelper billingHelper = BillingHelper.Companion.getInstance();
        // The connection callback does nothing and returns null.
        billingHelper.startConnection(() -> null);
        billingHelper.setPurchaseFinishedListener(this);
        billingHelper.setAcknowledgeOrConsumeFinishedListener(this);
    }

    /**
     * A BillingException is only printed, so the caller gets no error back when acknowledge or
     * consume fails.
     */
    public void onServerSideProcessingComplete(Purchase purchase) {
        try {
            BillingHelper.Companion.getInstance().acknowledgeOrConsumePurchase(purchase);
        } catch (BillingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void onSuccessfulPurchase(Purchase purchase, boolean isUpgrade) {
        // A purchase with no products is reported and nothing else happens.
        if (purchase.getProducts().isEmpty())
            SessionInfo.get().reportException(new IllegalStateException(), "SKU list empty onSuccessfulPurchase");
        else {
            // Only the first product picks the route. A feature type other than "subscriptions" or
            // "INAPP" falls through with no processing and no event.
            String featureType = PaymentUtils.getFeatureType(purchase.getProducts().get(0));
            if (featureType == null)
                SessionInfo.get().reportException(new UnsupportedOperationException(), "Feature type is null for SKU type " + purchase.getSkus().get(0));
            else if (featureType.equals("subscriptions")) {
                PaymentProcessor.INSTANCE.processSubscriptionOnServer(purchase, isUpgrade);
                EventBus.getDefault().post("paymentServerProcessingStarted");
            } else if (featureType.equals("INAPP")) {
                PaymentProcessor.INSTANCE.processUnlocksOnServer(purchase, isUpgrade);
                EventBus.getDefault().post("paymentServerProcessingStarted");
            }

        }
    }

    @Override
    public void onAcknowledgeComplete() {
        // Subscribers tell this event from the consume event by its exact string.
        EventBus.getDefault().post("Ack complete");
    }

    @Override
    public void onConsumeComplete(String purchaseToken) {
        EventBus.getDefault().post("Consume complete");
    }

}
