/*
 * Screen state for a web purchase holding renewal date, price, bundle flag and duration.
 */
package com.mitevel.mitevel.ViewModels

data class WebPurchaseSuccessState(
    val renewDate: String,
    val price: String,
    val isHeroBundle: Boolean,
    val duration: Int
) : QuestionScreenState() {

    // Combines the fields in the order renewDate, price, duration, isHeroBundle
    override fun hashCode(): Int {
        var result = renewDate.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + duration.hashCode()
        // Equal instances still hash alike, because the generated equals compares these same four
        // fields.
        return 31 * result + isHeroBundle.hashCode()
    }

    override fun toString(): String =
        "WebPurchaseSuccess(renewDate=$renewDate, price=$price, duration=$duration, isHeroBundle=$isHeroBundle)"
}
