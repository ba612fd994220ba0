/*
 * Shows a paywall over a document preview with three ways in: subscribe, contribute a document, or
 * log in. Each button logs an analytics event and starts an activity for a result under its own
 * request code (1121 purchase, 1122 login before purchase, 1120 plain login, 1119 upload).
 * onActivityResult maps what comes back to a call on OnPaywallInteractionListener, which is the
 * host activity. A login started from the subscribe button can chain into a second, 1121 purchase
 * request.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Activities.Documents.DocumentPreviewActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.StandardFragment
import com.mitevel.mitevel.R

class PaywallFragment : StandardFragment() {
    /**
     * Assigned in onViewCreated and read only in onActivityResult, once a launched activity
     * returns.
     */
    private lateinit var listener: OnPaywallInteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_paywall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI(view)
        // The cast throws ClassCastException unless the host is DocumentPreviewActivity, which
        // must implement OnPaywallInteractionListener for this assignment to compile.
        listener = activity as DocumentPreviewActivity
    }

    private fun setUpUI(view: View) {
        val subscribeToAccessTextView = view.findViewById<CardView>(R.id.subscribe_to_access_button_layout).findViewById<Button>(R.id.primary_button)
        subscribeToAccessTextView.text = getString(R.string.subscribe_to_access)
        subscribeToAccessTextView.setOnClickListener {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Subscribe To Access Tapped")

            // if the user is logged in, take them to buy premier screen, else logs them in
            if (CurrentUser.get().isLoggedIn) {
                // RESULT_OK under 1121 becomes onSuccessfulSubscription below.
                startActivityForResult(Intent(requireContext(), BuyPremierActivity::class.java).putExtra("trigger", "document"), 1121)
            } else {
                // Guests log in under 1122 rather than 1120, so the result handler can decide
                // whether they still need to buy.
                startActivityForResult(Intent(requireContext(), LoginSignUpActivity::class.java), 1122)
            }
        }

        // set up contribute to access button
        val contributeToAccessTextView = view.findViewById<CardView>(R.id.contribute_to_access_button_layout)
        contributeToAccessTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.border_navy_blue_rectangle)
        val contributeToAccessButton = contributeToAccessTextView.findViewById<Button>(R.id.secondary_button)
        contributeToAccessButton.text = getString(R.string.contribute_to_access)
        contributeToAccessButton.setOnClickListener{
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Contribute To Access Tapped")
            // MyDocumentsActivity signals a successful upload with the custom result code 350,
            // handled below.
            startActivityForResult(Intent(this.requireContext(), MyDocumentsActivity::class.java).putExtra("uploadDocument", true), 1119)
        }

        // set up log in text view
        val logInContainer = view.findViewById<ConstraintLayout>(R.id.log_in_container)
        // Visibility is decided once at setup, so a later login through this screen does not hide
        // the container here.
        if (CurrentUser.get().isLoggedIn) {
            logInContainer.visibility = View.GONE
        }
        val logInTextView = view.findViewById<TextView>(R.id.log_in)
        logInTextView.setOnClickListener {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Log In Tapped")
            startActivityForResult(Intent(requireContext(), LoginSignUpActivity::class.java), 1120)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK is checked first, so a 1119 upload returning RESULT_OK matches no branch of
        // the when and reaches no listener call.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1121 -> listener.onSuccessfulSubscription()
                1120 -> listener.onSuccessfulLogin()
                1122 -> {
                    // if the user has an unlock or is premier, proceed
                    if (CurrentUser.get().userInformation.premier || CurrentUser.get().userInformation.unlocksRemaining > 0) {
                        listener.onSuccessfulLogin()
                    } else {
                        // Example: with premier false and unlocksRemaining 0, the user goes on to
                        // purchase under 1121; with unlocksRemaining 1, the branch above dismisses
                        // the paywall as a login.
                        startActivityForResult(Intent(requireContext(), BuyPremierActivity::class.java).putExtra("trigger", "document"), 1121)
                        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Doc Preview - Sign Up Success")
                    }
                }
            }
        } else if (resultCode == 350 && requestCode == 1119) {
            // successfully uploaded a doc to access doc
            listener.onUploadComplete()
        } else {
            // Any non-OK result for 1119 other than 350, such as RESULT_CANCELED, still tells the
            // listener to drop the paywall. A cancelled result for any other code does nothing.
            if (requestCode == 1119) {
                // did not upload a doc, but still want to be sent back to home
                listener.requestAdapterStateChange()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val LOG_TAG = "Paywall Fragment"

        @JvmStatic
        fun newInstance(): PaywallFragment{
            return PaywallFragment()
        }
    }

    /**
     * Implemented by the host activity. onActivityResult reaches onSuccessfulLogin from two
     * branches and each other method from one.
     */
    interface OnPaywallInteractionListener{
        /**
         * paywall should be dismissed because the user has successfully subscribed to premier
         */
        fun onSuccessfulSubscription()

        /**
         * paywall should be dismissed because the user has successfully logged in
         */
        fun onSuccessfulLogin()

        /**
         * paywall should be dismissed because the user has uploaded a doc
         */
        fun onUploadComplete()

        /**
         * tells adapter to remove paywall from view stack, return to home screen
         */
        fun requestAdapterStateChange()
    }
}
