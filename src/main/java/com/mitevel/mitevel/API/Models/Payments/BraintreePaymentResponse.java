/*
 * Maps a payment response whose JSON nests an "order_state" string inside a "result" object, read
 * through getResult().getOrderState().
 */
package com.mitevel.mitevel.API.Models.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraintreePaymentResponse {
    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Non-static inner class; a response without "result" leaves getResult returning null.
     */
    public class Result {
        @SerializedName("order_state")
        @Expose
        private String orderState;

        public String getOrderState() {
            return orderState;
        }
    }
}
