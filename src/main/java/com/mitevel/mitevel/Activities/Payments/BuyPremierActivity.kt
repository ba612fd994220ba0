/*
 * Shows three subscription plans (yearly, quarterly, monthly) as cards with billing prices, lets
 * the user pick one, and sends them on to an onboarding flow after a purchase. onCreate inflates
 * the layout and registers the activity as the SKU listener. Each skuDetailsPopulated call posts
 * to populatedSDK, whose observer redraws prices and closes the loading dialog. Card selection
 * writes currentProductID and slides cards open or shut with six Animation objects, built only
 * after the first layout. A completed foreground purchase fetches onboarding pages, and the
 * FeatureOnboardingEvent handler opens onboarding when a response exists, returns RESULT_OK and
 * finishes.
 */
package com.mitevel.mitevel.Activities.Payments

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.mitevel.mitevel.API.Callbacks.Onboarding.FeatureOnboardingPagesCallback
import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageRequestBody
import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageResponse
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Onboarding.FeatureOnboardingActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Fragments.Payments.LearnMoreBottomSheetDialogFragment
import com.mitevel.mitevel.Models.Events.FeatureOnboardingEvent
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentServerProcessingComplete
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper
import com.mitevel.mitevel.Utils.Payments.PaymentUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.setArrayLinkSpannableText
import com.mitevel.mitevel.Utils.setLinkSpannableText
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.databinding.BuyPremierBinding
import com.mitevel.mitevel.databinding.LayoutItemPurchaseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyPremierActivity :
    Hilt_BuyPremierActivity(), BillingHelper.SkuDetailsUpdateListener {

  private val abTestViewModel: ABTestViewModel by viewModels()
  /**
   * Stays null until onCreate has called initialize and is cleared in onDestroy. The binding
   * getter uses checkNotNull, so any read outside that window throws IllegalStateException.
   */
  private var _binding: BuyPremierBinding? = null
  private val binding
    get() = checkNotNull(_binding)

  /**
   * Filled in by fetchPremierOnboardingPages from the intent extra, or "subscription" if there is
   * none, and later passed to the onboarding screen.
   */
  private var trigger: String? = null
  /**
   * All six animations stay null until the first global layout. isAnimating counts a null
   * animation as not running.
   */
  private var showMonthlyAnimation: Animation? = null
  private var hideMonthlyAnimation: Animation? = null
  private var showQuarterlyAnimation: Animation? = null
  private var hideQuarterlyAnimation: Animation? = null
  private var showYearlyAnimation: Animation? = null
  private var hideYearlyAnimation: Animation? = null

  /**
   * Carries no data and only signals that SKU details arrived. postValue lets the billing callback
   * fire from any thread, and LiveData delivers the signal on the main thread while the activity
   * is at least started.
   */
  private val populatedSDK = MutableLiveData<Unit>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    screenName = LOG_TAG
    val binding = BuyPremierBinding.inflate(layoutInflater)
    // The yearly product ID passed here matches the card that showYearlyInstantly expands first.
    initialize(binding.root, binding.toolbarGeneric.standardToolbar,
               "subscription_v2_yearly")
    // The binding is stored only after initialize returns, so nothing initialize calls may read
    // the binding property.
    _binding = binding
    billingHelperInstance?.setSkuDetailsUpdateListener(this)

    setUpUIElements()
    setUpObservers()
  }

  private fun setUpObservers() {
    populatedSDK.observe(this, {
      // Runs on every SKU update, so prices and the discount are redrawn each time billing details
      // change.
      updatePricingInfo()
    })
  }

  private fun setUpUIElements() {
    Log.d("Billing stuff", "Initializing UI")

    binding.apply {

      // The slide animations compute margins from clPlanContainer.height, which is zero before
      // layout. Animation setup and the first card state therefore wait for the first global
      // layout.
      parent.viewTreeObserver?.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {

          // Removing the listener makes the setup run once. Without this, every relayout would
          // rebuild the animations and snap back to yearly.
          binding.parent.viewTreeObserver?.removeOnGlobalLayoutListener(this

          )

          setupAnimations()
          showYearlyInstantly()

          mitevelPrimaryBlueButtonLayout.primaryBlueButton.setText(
            R.string.upgrade_to_annual)

        }
      })


      thirdOption.apply { // Monthly
        tvPlan.text = getString(R.string.monthly)
        tvChargedTime.text = getString(R.string.monthly_billing)
        tvCredits.text = getText(R.string.ask_10_questions)
        // Each card hides the saving labels that do not belong to its plan. Monthly hides both,
        // quarterly keeps only the quarterly label and yearly keeps only the yearly label.
        tvSavingYearly.visibility = View.GONE
        tvSavingQuarterly.visibility = View.GONE

        root.setOnClickListener {
          monthlyClicked()
        }

        clLearnMore.setOnClickListener {
          openLearnMoreBottomsheet()
        }
      }

      secondOption.apply { // Quarterly
        tvPlan.text = getString(R.string.quarterly)
        tvChargedTime.text = getString(R.string.quarterly_billing)
        tvCredits.text = getText(R.string.ask_20_questions)
        tvSavingYearly.visibility = View.GONE

        root.setOnClickListener {
          quarterlyClicked()
        }

        clLearnMore.setOnClickListener {
          openLearnMoreBottomsheet()
        }
      }

      firstOption.apply { // Yearly
        tvPlan.text = getString(R.string.annual)
        tvChargedTime.text = getString(R.string.annual_billing)
        tvCredits.text = getText(R.string.ask_40_questions)
        tvSavingQuarterly.visibility = View.GONE
        root.setOnClickListener {
          yearlyClicked()
        }

        clLearnMore.setOnClickListener {
          openLearnMoreBottomsheet()
        }
      }

      mitevelPrimaryBlueButtonLayout.primaryBlueButton.setOnClickListener {
        buy()
      }

      val terms = getString(R.string.pricing_terms_and_conditions)

      // Each entry holds a phrase from the terms text, a second value of 0 and a click handler.
      // Both handlers open their URL with ACTION_VIEW.
      val spans = mutableListOf<Triple<String, Int, (View, ClickableSpan) -> Unit>>()

      // Privacy policy
      spans += Triple(getString(R.string.privacy_policy), 0) { _: View, _: ClickableSpan ->
        val browserIntent = Intent(
          Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))
        )
        startActivity(browserIntent)
      }

      // Terms of use
      spans += Triple(getString(R.string.terms_of_use), 0) { _: View, _: ClickableSpan ->
        val browserIntent = Intent(Intent.ACTION_VIEW,
                                   Uri.parse(getString(R.string.terms_of_use_url)))
        startActivity(browserIntent)
      }

      tvTerms.setArrayLinkSpannableText(
        fullText = terms,
        spans = spans,
        color = R.color.navy_blue
      )
      tvTerms.visibility = View.VISIBLE

      // This first call may run before SKU details have loaded, so it can open the loading dialog.
      // updatePricingInfo later repeats it and closes the dialog.
      showPricesFromGoogleAPI()
    }

  }

  private fun openLearnMoreBottomsheet() {
    val bottomsheet = LearnMoreBottomSheetDialogFragment()
    bottomsheet.show(
      this.supportFragmentManager,
      LearnMoreBottomSheetDialogFragment::class.simpleName)
  }

  private fun fetchPremierOnboardingPages() {
    val body = FeatureOnboardingPageRequestBody().apply {
      setPlatform("android")
      setVersion(CurrentUser.get().appVersion)
      // Setting the trigger field here has a side effect that showPremierOnboarding relies on when
      // it forwards the trigger.
      this@BuyPremierActivity.trigger = intent.extras?.getString(TRIGGER)?: "subscription"
      setTrigger(this@BuyPremierActivity.trigger)
      // Subscription length is taken from the currently selected product, so it reflects whichever
      // card was last chosen.
      setSubscriptionLength(PaymentUtils.getSubscriptionLength(currentProductID))
    }

    // The request is queued on a background call, and FeatureOnboardingPagesCallback handles the
    // reply.
    RestClient.get().onboardingService.getPagesForFeatureOnboarding(body).enqueue(
      FeatureOnboardingPagesCallback()
    )
  }

  /**
   * Each animation does no drawing. It only rewrites the top margin of its card's plan container
   * per frame, and its duration is set just before each start in the show and hide methods.
   */
  private fun setupAnimations() {
    binding.apply {
      // Yearly
      showYearlyAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          updateParamsForShowingAnimation(firstOption, interpolatedTime)
        }
      }

      hideYearlyAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          updateParamsForHidingAnimation(firstOption, interpolatedTime)
        }
      }

      // Quarterly
      showQuarterlyAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          updateParamsForShowingAnimation(secondOption, interpolatedTime)
        }
      }

      hideQuarterlyAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          updateParamsForHidingAnimation(secondOption, interpolatedTime)
        }
      }

      // Monthly
      showMonthlyAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          updateParamsForShowingAnimation(thirdOption, interpolatedTime)
        }
      }

      hideMonthlyAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
          updateParamsForHidingAnimation(thirdOption, interpolatedTime)
        }
      }
    }

  }

  /**
   * The margin moves from -height to 0 as the card opens. With a height of 200, t=0 gives -200,
   * t=0.5 gives -100 and t=1 gives 0.
   */
  private fun updateParamsForShowingAnimation(option: LayoutItemPurchaseBinding,
                                              interpolatedTime: Float) {
    val i = (-option.clPlanContainer.height).toFloat()
    val params = option.clPlanContainer.layoutParams as RelativeLayout.LayoutParams
    params.topMargin = (i * (1 - interpolatedTime)).toInt()
    option.clPlanContainer.layoutParams = params
  }

  /**
   * The reverse of the showing step: the margin moves from 0 to -height. With a height of 200,
   * t=0.25 gives -50 and t=1 gives -200, which leaves the container shifted up by its full height.
   */
  private fun updateParamsForHidingAnimation(option: LayoutItemPurchaseBinding,
                                             interpolatedTime: Float) {
    val i = (-option.clPlanContainer.height).toFloat()
    val params = option.clPlanContainer.layoutParams as RelativeLayout.LayoutParams
    params.topMargin = (i * interpolatedTime).toInt()
    option.clPlanContainer.layoutParams = params
  }

  /**
   * A card animation counts as running between hasStarted and hasEnded. The click handlers ignore
   * taps while this returns true, so a second selection cannot start mid-slide.
   */
  private fun isAnimating(): Boolean =
    (showMonthlyAnimation?.hasStarted() == true && showMonthlyAnimation?.hasEnded() == false) ||
        (hideMonthlyAnimation?.hasStarted() == true && hideMonthlyAnimation?.hasEnded() == false) ||
        (showQuarterlyAnimation?.hasStarted() == true && showQuarterlyAnimation?.hasEnded() == false) ||
        (hideQuarterlyAnimation?.hasStarted() == true && hideQuarterlyAnimation?.hasEnded() == false) ||
        (showYearlyAnimation?.hasStarted() == true && showYearlyAnimation?.hasEnded() == false) ||
        (hideYearlyAnimation?.hasStarted() == true && hideYearlyAnimation?.hasEnded() == false)


  /**
   * A duration of 0 snaps the cards into their initial state: yearly open and the other two shut.
   */
  fun showYearlyInstantly()
  {
    showYearly(0)
    hideQuarterly(0)
    hideMonthly(0)
  }

  private fun showPricesFromGoogleAPI() {

    binding.apply {
      // Get price from google API
      val monthlyPrice = getPriceForId("subscription_v2_monthly")
      val quarterlyPrice = getPriceForId("subscription_v2_quarterly")
      val yearlyPrice = getPriceForId("subscription_v2_yearly")

      // Show loading dialog
      if (monthlyPrice == "0.00" || yearlyPrice == "0.00" || quarterlyPrice == "0.00"
        || monthlyPrice.isEmpty() || quarterlyPrice.isEmpty() || yearlyPrice.isEmpty()) {
        loadingInfoDialog?.show()
      }

      // Get google API price
      val currency = getCurrency()
      thirdOption.tvPlanPrice.text = monthlyPrice
      secondOption.tvPlanPrice.text = quarterlyPrice
      firstOption.tvPlanPrice.text = yearlyPrice

      // Set rate per month
      val monthlyPricingAsFloat = getNumericPriceForId("subscription_v2_monthly")
      val quarterlyPricingAsFloat = getNumericPriceForId("subscription_v2_quarterly")
      val yearlyPricingAsFloat = getNumericPriceForId("subscription_v2_yearly")
      // The per-month figures divide the plan price by its number of months. For example, 24.99 /
      // 3 gives 8.33 and 79.99 / 12 gives about 6.67, with the format string fixing two decimals.
      secondOption.tvRatePerMonth.text = getString(R.string.blank_rate_per_month_two_decimals, "",
                                                   quarterlyPricingAsFloat / 3.0)                // set quarterly rate per month
      firstOption.tvRatePerMonth.text = getString(R.string.blank_rate_per_month_two_decimals, "",
                                                  yearlyPricingAsFloat / 12.0)                // set yearly rate per month

      // Set Savings
      // quarterly
      secondOption.tvSavingQuarterly.text = getString(R.string.saving_per_period, "$currency${((monthlyPricingAsFloat * 3.0 - quarterlyPricingAsFloat)).toInt()}", getString(R.string.quarter))

      // yearly
      firstOption.tvSavingYearly.text = getString(R.string.saving_per_period, "$currency${((monthlyPricingAsFloat * 12.0 - yearlyPricingAsFloat)).toInt()}", getString(R.string.year))
    }
    // Runs after the plain prices are written, so a discount overwrites the yearly price,
    // charged-time text and saving label set above.
    loadDiscount()
  }

  private fun loadDiscount() {

    // The discount layout applies only to eligible users and only when the yearly product has a
    // non-empty original price. A null or empty original price keeps the standard layout.
    if (CurrentUser.get().isCurrentUserEligibleForDiscountOffer) {

      val originalPrice = getOriginalPriceOfProduct("subscription_v2_yearly")
      if (originalPrice?.isNotEmpty() == true) {
        binding.firstOption.apply {
          tvOldPlanPrice.apply {
            // The flag is ORed in so that existing paint flags are kept while the old price is
            // struck through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
          }

          val firstOptionPrice = getPriceForId("subscription_v2_yearly")
          tvOldPlanPrice.text = originalPrice
          tvPlanPrice.text = firstOptionPrice

          val discountMessage = getString(R.string.discount_starts_today)
          tvChargedTime.text = String.format(
            discountMessage, firstOptionPrice, originalPrice, TimeUtils.getOneYearFromTodayAsString()
          )
          // Replaces the plain text just set with the same text. The "Offer terms" phrase is made
          // clickable and opens OfferTermsActivity.
          tvChargedTime.setLinkSpannableText(fullText = String.format(
            discountMessage, firstOptionPrice, originalPrice, TimeUtils.getOneYearFromTodayAsString()
          ), spanText = "Offer terms",
                                             color = R.color.navy_blue,
                                             onClick = {
                                               val intent = Intent(this@BuyPremierActivity,
                                                                   OfferTermsActivity::class.java)
                                               startActivity(intent)
                                             })
          tvSavingYearly.text = getString(R.string.discount_percentage)
        }
      }
    }
  }

  /**
   * Animates only when the card is currently shut (negative top margin). Otherwise it just
   * reapplies the blue border and the Learn More row, so repeated calls do not replay the slide.
   */
  private fun showYearly(
      duration: Int = resources.getInteger(R.integer.default_anim_length)) {
    binding.firstOption.apply {
      val yearlyAnimationParams = clPlanContainer.layoutParams as RelativeLayout.LayoutParams
      if (yearlyAnimationParams.topMargin < 0) {
        showYearlyAnimation?.duration = duration.toLong()
        // clearAnimation cancels any animation still attached to the root before the new one
        // starts.
        rlRoot.clearAnimation()
        rlRoot.startAnimation(showYearlyAnimation)
      }
      rlRoot.setBackgroundResource(
        R.drawable.border_primary_blue_rectangle_16_dp)
      clLearnMore.visibility = View.VISIBLE
    }
  }

  private fun showQuarterly(
      duration: Int = resources.getInteger(R.integer.default_anim_length)) {
    binding.secondOption.apply {
      val quarterlyAnimationParams = clPlanContainer.layoutParams as RelativeLayout.LayoutParams
      if (quarterlyAnimationParams.topMargin < 0) {
        showQuarterlyAnimation?.duration = duration.toLong()
        rlRoot.clearAnimation()
        rlRoot.startAnimation(showQuarterlyAnimation)
      }
      rlRoot.setBackgroundResource(
        R.drawable.border_primary_blue_rectangle_16_dp)
      clLearnMore.visibility = View.VISIBLE
    }
  }

  private fun showMonthly(
      duration: Int = resources.getInteger(R.integer.default_anim_length)) {
    binding.thirdOption.apply {
      val monthlyAnimationParams = clPlanContainer.layoutParams as RelativeLayout.LayoutParams
      if (monthlyAnimationParams.topMargin < 0) {
        showMonthlyAnimation?.duration = duration.toLong()
        rlRoot.clearAnimation()
        rlRoot.startAnimation(showMonthlyAnimation)
      }
      rlRoot.setBackgroundResource(
        R.drawable.border_primary_blue_rectangle_16_dp)
      clLearnMore.visibility = View.VISIBLE
    }
  }

  /**
   * The mirror of showYearly: it slides only when the card is fully or partly open (margin at
   * least 0), then applies the gray border and hides Learn More.
   */
  private fun hideYearly(
      duration: Int = resources.getInteger(R.integer.default_anim_length)) {
    binding.firstOption.apply {
      val yearlyAnimationParams = clPlanContainer.layoutParams as RelativeLayout.LayoutParams
      if (yearlyAnimationParams.topMargin >= 0) {
        hideYearlyAnimation?.duration = duration.toLong()
        rlRoot.clearAnimation()
        rlRoot.startAnimation(hideYearlyAnimation)
      }
      rlRoot.setBackgroundResource(R.drawable.border_gray_rectangle_16_dp)
      clLearnMore.visibility = View.GONE
    }
  }

  private fun hideQuarterly(
      duration: Int = resources.getInteger(R.integer.default_anim_length)) {
    binding.secondOption.apply {
      val quarterlyAnimationParams = clPlanContainer.layoutParams as RelativeLayout.LayoutParams
      if (quarterlyAnimationParams.topMargin >= 0) {
        hideQuarterlyAnimation?.duration = duration.toLong()
        rlRoot.clearAnimation()
        rlRoot.startAnimation(hideQuarterlyAnimation)
      }
      rlRoot.setBackgroundResource(R.drawable.border_gray_rectangle_16_dp)
      clLearnMore.visibility = View.GONE
    }
  }

  private fun hideMonthly(
      duration: Int = resources.getInteger(R.integer.default_anim_length)) {
    binding.thirdOption.apply {
      val monthlyAnimationParams = clPlanContainer.layoutParams as RelativeLayout.LayoutParams
      if (monthlyAnimationParams.topMargin >= 0) {
        // Non-null here because hideMonthly runs only from showYearlyInstantly and the click
        // handlers, all after setupAnimations.
        hideMonthlyAnimation!!.duration = duration.toLong()
        rlRoot.clearAnimation()
        rlRoot.startAnimation(hideMonthlyAnimation)
      }
      rlRoot.setBackgroundResource(R.drawable.border_gray_rectangle_16_dp)
      clLearnMore.visibility = View.GONE
    }
  }

  /**
   * Selection is ignored while any slide is running. Otherwise it records the product for buy,
   * updates the button label, closes the other two cards and opens this one.
   */
  private fun monthlyClicked() {
    if (!isAnimating()) {
      currentProductID = "subscription_v2_monthly"
      binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.setText(
        R.string.upgrade_to_monthly)

      hideYearly()
      hideQuarterly()
      showMonthly()
    }
  }

  private fun quarterlyClicked() {
    if (!isAnimating()) {
      currentProductID = "subscription_v2_quarterly"
      binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.setText(
        R.string.upgrade_to_quarterly)

      hideYearly()
      showQuarterly()
      hideMonthly()
    }
  }

  private fun yearlyClicked() {
    if (!isAnimating()) {
      currentProductID = "subscription_v2_yearly"
      binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.setText(
        R.string.upgrade_to_annual)

      showYearly()
      hideQuarterly()
      hideMonthly()
    }
  }

  override fun onEvent(event: String) {
    super.onEvent(event)
  }

  /**
   * Only foreground purchases lead to onboarding. Other completions are ignored by this screen.
   */
  fun onEvent(event: SubscriptionPaymentServerProcessingComplete) {
    if (event.isForegroundPurchase) {
      fetchPremierOnboardingPages()
    }
  }

  /**
   * The activity always finishes with RESULT_OK and its original intent, even when the response is
   * null and no onboarding screen is opened.
   */
  fun onEvent(event: FeatureOnboardingEvent) {
    progressDialog?.dismiss()

    event.response?.let {
      showPremierOnboarding(it)
    }
    setResult(Activity.RESULT_OK, this.intent)
    finish()
  }

  private fun showPremierOnboarding(response: FeatureOnboardingPageResponse) {
    val intent = Intent(this, FeatureOnboardingActivity::class.java).apply {
      putExtra("trigger", trigger)
      putExtra("response", response)
    }
    startActivity(intent)
  }

  /**
   * Several posts before the main thread handles them merge into one delivery, so a burst of
   * updates causes one price refresh.
   */
  override fun skuDetailsPopulated() {
    Log.d("Billing", "Sku details populated")
    populatedSDK.postValue(Unit)
  }

  /**
   * The dialog is closed after the redraw even when prices are still empty or zero.
   */
  private fun updatePricingInfo() {
    showPricesFromGoogleAPI()
    loadingInfoDialog?.dismiss()
  }

  override fun onDestroy() {
    super.onDestroy()
    // After this, any callback that reads the binding throws IllegalStateException.
    _binding = null
  }

  companion object {
    const val LOG_TAG = "Purchase Subscription"

    /**
     * Key of the intent extra read in fetchPremierOnboardingPages. showPremierOnboarding writes
     * the same string as a literal.
     */
    const val TRIGGER = "trigger"
  }
}
