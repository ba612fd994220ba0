/*
 * Stand-in for Google Play billing (no Play Store service can be had here): a BillingClient that
 * connects at once, lists the app's products from a small catalogue (the three Premier
 * subscriptions and the three unlock packs) and answers every billing flow unpaid: the purchase
 * listener hears USER_CANCELED and nothing is owned. Only a test may set another store (a Store
 * that hands back a purchase); purchases a store delivered are owned, acknowledged and consumed
 * here, and the backend stand-in accepts only those (delivered). README, "Stand-ins".
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingStandIn {
    /** The store's answer to a billing flow: the purchase made, or null when nothing was paid. */
    public interface Store {
        Purchase pay(Activity activity, ProductDetails product, String offerToken) throws Exception;
    }

    /** The store in force: it answers unpaid. Only a test sets another. */
    public static final Store UNPAID = (activity, product, offerToken) -> null;
    public static volatile Store store = UNPAID;

    /** Purchases a store delivered, by purchase token; consumed ones leave. */
    private static final Map<String, Purchase> owned = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, Boolean> acknowledged = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every purchase token a store delivered, with its product: what the backend may accept. */
    private static final Map<String, String> delivered = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The catalogue: product id, type, title and price in US dollars. */
    private static final Object[][] CATALOGUE = {
            {"subscription_v2_monthly", BillingClient.ProductType.SUBS, "Premier monthly", 9.99, "P1M"},
            {"subscription_v2_quarterly", BillingClient.ProductType.SUBS, "Premier quarterly", 29.97, "P3M"},
            {"subscription_v2_yearly", BillingClient.ProductType.SUBS, "Premier yearly", 119.88, "P1Y"},
            {"unlock_5", BillingClient.ProductType.INAPP, "5 Unlocks", 15.00, null},
            {"unlock_10", BillingClient.ProductType.INAPP, "10 Unlocks", 25.00, null},
            {"unlock_20", BillingClient.ProductType.INAPP, "20 Unlocks", 45.00, null},
    };

    /** The builder the app's BillingClient.newBuilder chain is written against. */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Does nothing, and build accepts a builder without it or without a listener; the real
         * library's build throws IllegalArgumentException when pending purchases are not enabled
         * or no purchases listener is set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new Client(listener);
        }
    }

    /** A subscription's billing period in the catalogue ("P1M"), null for other products (the backend's renewals). */
    public static String billingPeriod(String productId) {
        for (Object[] entry : CATALOGUE) if (entry[0].equals(productId)) return (String) entry[4];
        return null;
    }

    /** True when a store delivered this purchase token for this product (the backend's check). */
    public static boolean delivered(String productId, String purchaseToken) {
        return productId != null && productId.equals(delivered.get(purchaseToken));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** True once the purchase with this token was acknowledged. */
    public static boolean isAcknowledged(String purchaseToken) {
        return Boolean.TRUE.equals(acknowledged.get(purchaseToken));
    }

    /** True while the purchase with this token is owned (delivered and not consumed). */
    public static boolean isOwned(String purchaseToken) {
        return owned.containsKey(purchaseToken);
    }

    /** The stand-in client: connects at once, lists the catalogue, asks the store in force. */
    private static final class Client extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener listener;
        private volatile int state = BillingClient.ConnectionState.DISCONNECTED;

        private Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public boolean isReady() {
            return state == BillingClient.ConnectionState.CONNECTED;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            // Connects synchronously and never fails: the state is CONNECTED before the listener
            // runs. The real client stays CONNECTING until the Play service binds, can answer
            // BILLING_UNAVAILABLE, and may later call onBillingServiceDisconnected, which this
            // client never calls.
            state = BillingClient.ConnectionState.CONNECTED;
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingClient.BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            state = BillingClient.ConnectionState.CLOSED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported supported, unlike the real client, which checks each
            // feature against the Play service on the device.
            return result(BillingClient.BillingResponseCode.OK, "");
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
            List<ProductDetails> found = new ArrayList<>();
            // The connection state is not checked here, though the real client answers
            // SERVICE_DISCONNECTED when it is not ready. Details come from the fixed catalogue
            // with US-dollar prices, not from the Play Console.
            try {
                for (Object product : valuesOfType(params, Collection.class).isEmpty() ? Collections.emptyList()
                        : (Collection<?>) valuesOfType(params, Collection.class).get(0)) {
                    List<Object> strings = valuesOfType(product, String.class);
                    for (Object[] entry : CATALOGUE) {
                        if (strings.contains(entry[0]) && strings.contains(entry[1])) found.add(details(entry));
                    }
                }
            } catch (Exception e) {
                main.post(() -> responseListener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, String.valueOf(e)), new ArrayList<>()));
                return;
            }
            main.post(() -> responseListener.onProductDetailsResponse(result(BillingClient.BillingResponseCode.OK, ""), found));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) return result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            ProductDetails product = null;
            String offerToken = null;
            for (Object list : valuesOfType(params, Collection.class)) {
                for (Object item : (Collection<?>) list) {
                    if (item instanceof BillingFlowParams.ProductDetailsParams && product == null) {
                        List<Object> details = valuesOfType(item, ProductDetails.class);
                        List<Object> tokens = valuesOfType(item, String.class);
                        product = details.isEmpty() ? null : (ProductDetails) details.get(0);
                        offerToken = tokens.isEmpty() ? null : (String) tokens.get(0);
                    }
                }
            }
            if (product == null) return result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "No product in the billing flow");
            ProductDetails chosen = product;
            String chosenOffer = offerToken;
            main.post(() -> {
                Purchase purchase;
                try {
                    // Play's purchase screen is never shown. The store in force answers on the
                    // main looper instead, and a store that throws is reported as ERROR with the
                    // exception's text.
                    purchase = store.pay(activity, chosen, chosenOffer);
                } catch (Exception e) {
                    listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ERROR, String.valueOf(e)), null);
                    return;
                }
                if (purchase == null) {
                    listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED, "Nothing was paid"), null);
                    return;
                }
                owned.put(purchase.getPurchaseToken(), purchase);
                for (String productId : purchase.getProducts()) delivered.put(purchase.getPurchaseToken(), productId);
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK, ""), purchases);
            });
            return result(BillingClient.BillingResponseCode.OK, "");
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
            List<Object> type = valuesOfType(params, String.class);
            queryPurchasesAsync(type.isEmpty() ? BillingClient.ProductType.INAPP : (String) type.get(0), responseListener);
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
            // Only purchases delivered in this process and not yet consumed are listed, because
            // the maps are static and held in memory. The real client returns what Play records
            // for the signed-in account, so a purchase here does not survive a restart.
            List<Purchase> found = new ArrayList<>();
            synchronized (owned) {
                for (Purchase purchase : owned.values()) {
                    for (Object[] entry : CATALOGUE) {
                        if (purchase.getProducts().contains(entry[0]) && entry[1].equals(productType)) found.add(purchase);
                    }
                }
            }
            main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK, ""), found));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
            boolean known = owned.containsKey(params.getPurchaseToken());
            // Ownership is the only check, and the token is marked acknowledged at once with no
            // server round trip.
            if (known) acknowledged.put(params.getPurchaseToken(), true);
            main.post(() -> responseListener.onAcknowledgePurchaseResponse(
                    result(known ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "")));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
            String token = params.getPurchaseToken();
            boolean known = owned.remove(token) != null;
            main.post(() -> responseListener.onConsumeResponse(
                    result(known ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.ITEM_NOT_OWNED, ""), token));
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
            // History is always empty, even after a purchase. The real query lists the most recent
            // purchase made for each product.
            main.post(() -> responseListener.onPurchaseHistoryResponse(result(BillingClient.BillingResponseCode.OK, ""), new ArrayList<>()));
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
            main.post(() -> responseListener.onPurchaseHistoryResponse(result(BillingClient.BillingResponseCode.OK, ""), new ArrayList<>()));
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
            // Sku details are always refused. The real, deprecated query still returns details for
            // known SKUs.
            main.post(() -> responseListener.onSkuDetailsResponse(result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Use product details"), null));
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener dialogListener) {
            return result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener dialogListener) {
            return result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener responseListener) {
            return result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener detailsListener) {
            main.post(() -> detailsListener.onAlternativeBillingOnlyTokenResponse(result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null));
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener detailsListener) {
            main.post(() -> detailsListener.onExternalOfferReportingDetailsResponse(result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null));
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener configListener) {
            main.post(() -> configListener.onBillingConfigResponse(result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null));
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener availabilityListener) {
            main.post(() -> availabilityListener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "")));
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener availabilityListener) {
            main.post(() -> availabilityListener.onExternalOfferAvailabilityResponse(result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "")));
        }
    }

    /** A catalogue entry as Play's product-details JSON. */
    private static ProductDetails details(Object[] entry) throws Exception {
        String productId = (String) entry[0];
        double price = (Double) entry[3];
        JSONObject pricing = new JSONObject()
                .put("formattedPrice", String.format(Locale.US, "$%.2f", price))
                .put("priceAmountMicros", Math.round(price * 1_000_000))
                .put("priceCurrencyCode", "USD");
        JSONObject json = new JSONObject()
                .put("productId", productId)
                .put("type", entry[1])
                .put("title", entry[2] + " (Mitevel)")
                .put("name", entry[2])
                .put("description", entry[2])
                .put("skuDetailsToken", "details-" + productId);
        if (BillingClient.ProductType.SUBS.equals(entry[1])) {
            pricing.put("billingPeriod", entry[4]).put("billingCycleCount", 0).put("recurrenceMode", 1);
            json.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject()
                    .put("basePlanId", productId)
                    .put("offerIdToken", "offer-" + productId)
                    .put("offerTags", new JSONArray())
                    .put("pricingPhases", new JSONArray().put(pricing))));
        } else {
            json.put("oneTimePurchaseOfferDetails", pricing);
        }
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json.toString());
    }

    /** The values of an object's fields that are of the given type (the params carry no public getters). */
    private static List<Object> valuesOfType(Object holder, Class<?> type) {
        List<Object> values = new ArrayList<>();
        for (Field field : holder.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                Object value = field.get(holder);
                if (type.isInstance(value)) values.add(value);
            } catch (IllegalAccessException | RuntimeException ignored) {
            }
        }
        return values;
    }
}
