/*
 * Handles a confirmed renewal by opening PaymentConfirmationActivity with the date, price, term
 * and hero-bundle flag as extras. It then closes BuySubscriptionActivity with result -1, which is
 * Activity.RESULT_OK.
 */
package app.payments.subscription

import android.content.Intent
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.PaymentConfirmationActivity

class RenewalConfirmHandler(val activity: BuySubscriptionActivity) : (String, String, String, Boolean) -> Unit {

    override fun invoke(expirationDate: String, price: String, term: String, isHeroBundle: Boolean) {
        val intent = Intent(activity, PaymentConfirmationActivity::class.java)
        intent.putExtra("renew_date", expirationDate)
        intent.putExtra("subscription_price", price)
        intent.putExtra("subscription_renew_term", term)
        intent.putExtra("is_hero_bundle", isHeroBundle)
        activity.startActivity(intent)
        // The result is set before finish so that the caller receives it.
        activity.setResult(-1)
        activity.finish()
    }
}
