package com.mitevel.mitevel.API.Models.Payments;

import B9.a_2;
import B9.c_2;

public class BraintreePaymentResponse {
    @c_2("result")
    @a_2
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Non-static inner class, so each Result is tied to an enclosing BraintreePaymentResponse
     * instance.
     */
    public class Result {
        @c_2("order_state")
        @a_2
        private String orderState;

        public String getOrderState() {
            return orderState;
        }
    }
}
