/*
 * Holds a saved card payment option as a Realm-stored record that Gson maps to and from JSON,
 * keeping only the card's last four digits and the payment option id.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CreditCardDO extends RealmObject {
    @SerializedName("last_four_credit_card_number")
    @Expose
    private String creditCardLastFour;

    @SerializedName("payment_option_id")
    @Expose
    private long paymentOptionId;

    public long getPaymentOptionId() {
        return paymentOptionId;
    }

    public void setPaymentOptionId(long paymentOptionId) {
        this.paymentOptionId = paymentOptionId;
    }

    public String getCreditCardLastFour() {
        return creditCardLastFour;
    }

    public void setCreditCardLastFour(String creditCardLastFour) {
        this.creditCardLastFour = creditCardLastFour;
    }
}
