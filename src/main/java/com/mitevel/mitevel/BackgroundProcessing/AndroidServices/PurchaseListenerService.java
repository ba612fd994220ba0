/*
 * Android service, both started and bound, that links the shared BillingHelper to server-side
 * purchase processing. onCreate adds BillingHelper as a lifecycle observer. onStartCommand opens
 * the billing connection and registers this service as the purchase and acknowledge/consume
 * listener. A successful purchase is routed by feature type to PaymentProcessor, and once the
 * server side finishes, onServerSideProcessingComplete acknowledges or consumes it. Progress goes
 * out as plain string events on the default EventBus, and bound clients reach this instance
 * through PurchaseListenerBinder.
 */
package com.mitevel.mitevel.BackgroundProcessing.AndroidServices;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;

import com.android.billingclient.api.Purchase;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Utils.BillingV2.BillingException;
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper;
import com.mitevel.mitevel.Utils.Payments.PaymentProcessor;
import com.mitevel.mitevel.Utils.Payments.PaymentUtils;

import de.greenrobot.event.EventBus;

public class PurchaseListenerService extends LifecycleService implements BillingHelper.OnPurchaseFinishedListener,
        BillingHelper.OnAcknowledgeOrConsumeFinishedListener {
    private final IBinder binder = new PurchaseListenerBinder();


    public PurchaseListenerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs super.onBind to move its lifecycle forward; the returned binder
        // gives clients this service instance.
        super.onBind(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Listeners are registered only on start, so a client that binds without starting the
        // service gets no purchase callbacks here.
        BillingHelper.Companion.getInstance().startConnection(() -> null);
        BillingHelper.Companion.getInstance().setPurchaseFinishedListener(this);
        BillingHelper.Companion.getInstance().setAcknowledgeOrConsumeFinishedListener(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getLifecycle().addObserver(BillingHelper.Companion.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onServerSideProcessingComplete(Purchase purchase) {
        try {
            // A BillingException is printed and swallowed, so the caller gets no signal that
            // acknowledge or consume did not happen.
            BillingHelper.Companion.getInstance().acknowledgeOrConsumePurchase(purchase);
        } catch (BillingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void onSuccessfulPurchase(Purchase purchase, boolean isRestored) {
        if (purchase.getProducts().isEmpty()) {
            SessionInfo.get().reportException(new IllegalStateException(), "SKU list empty onSuccessfulPurchase");
            return;
        }
        String featureType = PaymentUtils.getFeatureType(purchase.getProducts().get(0));
        if(featureType == null) {
            SessionInfo.get().reportException(new UnsupportedOperationException(), "Feature type is null for SKU type " + purchase.getSkus().get(0));
            return;
        }
        if(featureType.equals("subscriptions")) {
            PaymentProcessor.INSTANCE.processSubscriptionOnServer(purchase, isRestored);
            // Both branches post the same event string, so a subscriber can't tell a subscription
            // from an in-app purchase by it.
            EventBus.getDefault().post("paymentServerProcessingStarted");
        }
        else if(featureType.equals("INAPP")) {
            PaymentProcessor.INSTANCE.processUnlocksOnServer(purchase, isRestored);
            EventBus.getDefault().post("paymentServerProcessingStarted");

        }
    }

    public class PurchaseListenerBinder extends Binder {
        public PurchaseListenerService getService() {
            return PurchaseListenerService.this;
        }
    }

    @Override
    public void onAcknowledgeComplete() {
        EventBus.getDefault().post("Ack complete");
    }

    @Override
    public void onConsumeComplete(String tokenId) {
        EventBus.getDefault().post("Consume complete");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app's task away stops the service as well.
        stopSelf();
    }
}
