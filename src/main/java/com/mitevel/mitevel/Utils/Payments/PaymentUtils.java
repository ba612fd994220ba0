/*
 * Maps the app's store product ids to what other billing code needs: tracking details for a
 * purchase, the subscription length in months, and the billing feature type. It knows three
 * subscription ids and three unlock-pack ids. Each lookup switches on the exact id string and
 * returns a placeholder, 0 or null for any other id. A null id throws, because switching on a null
 * String does. Subscription prices and currency come from the BillingHelper singleton, while
 * unlock packs carry fixed USD amounts.
 */
package com.mitevel.mitevel.Utils.Payments;

import com.mitevel.mitevel.Models.BuyContentItem;
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper;

public class PaymentUtils {
    /**
     * These three subscription product ids are the only ones getSubscriptionLength and
     * getFeatureType treat as subscriptions.
     */
    public static final String PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_MONTHLY = "subscription_v2_monthly";
    public static final String PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_QUARTERLY = "subscription_v2_quarterly";
    public static final String PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_YEARLY = "subscription_v2_yearly";

    /**
     * These three unlock-pack product ids get fixed prices in getProductInformationForTracking.
     */
    public static final String PRODUCT_ID_UNLOCK_5 = "unlock_5";
    public static final String PRODUCT_ID_UNLOCK_10 = "unlock_10";
    public static final String PRODUCT_ID_UNLOCK_20 = "unlock_20";

    public static final String PAYMENT_SERVER_PROCESSING_STARTED = "paymentServerProcessingStarted";
    public static final String PAYMENT_SERVER_PROCESSING_FAILED = "paymentServerProcessingFailed";
    public static final String UNLOCK_PAYMENT_SERVER_PROCESSING_COMPLETE = "unlockPaymentServerProcessingComplete";

    /**
     * This category string and the one below are written into the category of the BuyContentItem
     * built for tracking.
     */
    public static final String PRODUCT_CATEGORY_SUBSCRIPTION = "Subscription";
    public static final String PRODUCT_CATEGORY_UNLOCK = "Unlock";

    public static final String ACK_COMPLETE = "Ack complete";
    public static final String CONSUME_COMPLETE = "Consume complete";

    public static final String BILLING_FEATURE_NOT_SUPPORTED_MESSAGE = "Billing not supported for feature type";

    /**
     * getFeatureType returns this for unlock packs, while subscriptions get the literal
     * "subscriptions".
     */
    public static final String FEATURE_TYPE_IN_APP = "INAPP";

    public static final String BILLING_NOT_READY_MESSAGE = "Billing not ready";
    /**
     * A negative status code paired with the message above; NO_SKU_FOR_PRODUCT below uses -11, so
     * the two stay distinct.
     */
    public static final int BILLING_NOT_READY = -10;

    public static final String NO_SKU_FOR_PRODUCT_MESSAGE = "No sku for product";
    public static final int NO_SKU_FOR_PRODUCT = -11;


    /**
     * An offer tag string for the yearly product.
     */
    public static final String YEARLY_BTS_DISCOUNT_2023_OFFER_TAG = "yearly-2023";

    public static BuyContentItem getProductInformationForTracking(String sku) {
        // Starts from a blank item with a zero price, which is returned unchanged for any id not
        // matched below.
        BuyContentItem buyContentItemItem = new BuyContentItem("", "", 0, "");

        // The singleton is fetched for every id, including unlock packs that never use it.
        BillingHelper billingHelper = BillingHelper.Companion.getInstance();

        switch (sku) {
            case PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_YEARLY:
                buyContentItemItem.setSku(PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_YEARLY);
                buyContentItemItem.setCategory(PRODUCT_CATEGORY_SUBSCRIPTION);
                // The name joins a period label with the price text from BillingHelper. The amount
                // and currency also come from BillingHelper, so they reflect whatever prices it
                // has loaded.
                buyContentItemItem.setName("Yearly - " + billingHelper.getPriceForId(sku));
                buyContentItemItem.setPriceAmount(billingHelper.getNumericPriceForId(sku));
                buyContentItemItem.setCurrency(billingHelper.getCurrencyForId());
                break;
            case PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_MONTHLY:
                buyContentItemItem.setSku(PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_MONTHLY);
                buyContentItemItem.setCategory(PRODUCT_CATEGORY_SUBSCRIPTION);
                buyContentItemItem.setName("Monthly - " + billingHelper.getPriceForId(sku));
                buyContentItemItem.setPriceAmount(billingHelper.getNumericPriceForId(sku));
                buyContentItemItem.setCurrency(billingHelper.getCurrencyForId());
                break;
            case PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_QUARTERLY:
                buyContentItemItem.setSku(PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_QUARTERLY);
                buyContentItemItem.setCategory(PRODUCT_CATEGORY_SUBSCRIPTION);
                buyContentItemItem.setName("Quarterly - " + billingHelper.getPriceForId(sku));
                buyContentItemItem.setPriceAmount(billingHelper.getNumericPriceForId(sku));
                buyContentItemItem.setCurrency(billingHelper.getCurrencyForId());
                break;
            case PRODUCT_ID_UNLOCK_5:
                buyContentItemItem.setSku(PRODUCT_ID_UNLOCK_5);
                buyContentItemItem.setCategory(PRODUCT_CATEGORY_UNLOCK);
                buyContentItemItem.setName("5 Unlocks");
                // Unlock prices are fixed here rather than read from BillingHelper. Per unlock, 5
                // for 15.00 is 3.00, 10 for 25.00 is 2.50 and 20 for 45.00 is 2.25 USD.
                buyContentItemItem.setPriceAmount(15.00);
                buyContentItemItem.setCurrency("USD");
                break;
            case PRODUCT_ID_UNLOCK_10:
                buyContentItemItem.setSku(PRODUCT_ID_UNLOCK_10);
                buyContentItemItem.setCategory(PRODUCT_CATEGORY_UNLOCK);
                buyContentItemItem.setName("10 Unlocks");
                buyContentItemItem.setPriceAmount(25.00);
                buyContentItemItem.setCurrency("USD");
                break;
            case PRODUCT_ID_UNLOCK_20:
                buyContentItemItem.setSku(PRODUCT_ID_UNLOCK_20);
                buyContentItemItem.setCategory(PRODUCT_CATEGORY_UNLOCK);
                buyContentItemItem.setName("20 Unlocks");
                buyContentItemItem.setPriceAmount(45.00);
                buyContentItemItem.setCurrency("USD");
                break;
        }

        return buyContentItemItem;
    }

    /**
     * The pricing values of a pricing-test bucket: the yearly, quarterly and monthly product ids.
     * Every bucket gets the v2 products, the one price set the store lists.
     */
    public static String[] getValuesForBucket(String bucket) {
        // The bucket argument is never read, so every bucket, including null, gets the same three
        // ids in the order yearly, quarterly, monthly.
        return new String[] { PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_YEARLY, PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_QUARTERLY, PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_MONTHLY };
    }

    /**
     * Returns the subscription period in months, e.g. the quarterly id gives 3. Unlock packs and
     * unknown ids give 0.
     */
    public static int getSubscriptionLength(String sku) {
        switch (sku) {
            case PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_YEARLY:
                return 12;
            case PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_QUARTERLY:
                return 3;
            case PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_MONTHLY:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Subscriptions map to "subscriptions" and unlock packs to FEATURE_TYPE_IN_APP. Any other id
     * returns null, so callers must check for it.
     */
    public static String getFeatureType(String skuName) {
        switch (skuName) {
            case PaymentUtils.PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_YEARLY:
            case PaymentUtils.PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_MONTHLY:
            case PaymentUtils.PRODUCT_ID_SUBSCRIPTION_V2_PREMIER_QUARTERLY:
                return "subscriptions";

            case PaymentUtils.PRODUCT_ID_UNLOCK_5:
            case PaymentUtils.PRODUCT_ID_UNLOCK_10:
            case PaymentUtils.PRODUCT_ID_UNLOCK_20:
                return PaymentUtils.FEATURE_TYPE_IN_APP;

            default:
                return null;
        }
    }
}
