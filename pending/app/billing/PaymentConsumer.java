/*
 * Adapts a Consumer of billing results to a purchase handler: each accepted object is cast to
 * ConfigCrypto and forwarded with the product id of the ProductInfo captured at construction.
 */
package app.billing;

import androidx.core.util.Consumer;

public final class PaymentConsumer implements Consumer {
    public final com.mitevel.mitevel.UseCase.payment.PurchaseHandler handler;
    public final product.ProductInfo productInfo;

    public PaymentConsumer(com.mitevel.mitevel.UseCase.payment.PurchaseHandler purchaseHandler, product.ProductInfo info) {
        this.handler = purchaseHandler;
        this.productInfo = info;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ConfigCrypto billingResult = (ConfigCrypto) obj;
        String productId = this.productInfo.productId;
        this.handler.handleResult(billingResult, productId);
    }
}
