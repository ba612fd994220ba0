/*
 * Hosts a screen of manual test controls, wired up once from onCreate through setUpViews. Its
 * buttons reset a stored preference date and show demo custom views and stub layouts. Others send
 * fixed sample values to the login view model and open other activities with sample extras. The
 * only state it keeps between clicks is the isStubReplaced flag, which guards one-time ViewStub
 * inflation.
 */
package com.mitevel.mitevel.Activities.Settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.mitevel.mitevel.Activities.Documents.UnlockedDocumentActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.UploadFilesActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.RecaptchaManager
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Utils.Views.getMissingAnswerOrExplanationCTALayout
import com.mitevel.mitevel.Utils.Views.getSubTitleAndDescriptionView
import com.mitevel.mitevel.Utils.Views.darkSnackbar
import com.mitevel.mitevel.Utils.Views.setAnswerSourceView
import com.mitevel.mitevel.Utils.Views.setStuckOnSomethingElseView
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.mitevel.mitevel.databinding.ActivityOtherOptionsBinding
import com.google.android.recaptcha.RecaptchaClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point. The binding must exist before setUpViews runs, because every listener reaches
 * its views through it.
 */
@AndroidEntryPoint
class OtherOptionsActivity : Hilt_OtherOptionsActivity() {

    private lateinit var binding: ActivityOtherOptionsBinding
    /**
     * Stays false until the demo button has inflated all five ViewStubs. A ViewStub removes itself
     * from its parent on inflate(), so a second inflate() on the same stub throws an
     * IllegalStateException.
     */
    var isStubReplaced = false

    // RECAPTCHA STUFF
    private var recaptchaClient: RecaptchaClient? = null
    /**
     * The viewModels() delegate is lazy. The view model is created on the first click that uses it
     * and is kept for this activity's lifetime, including across configuration changes.
     */
    private val loginConfigurationViewModel: LoginConfigurationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()

        screenName = "Other Options Activity"
        // Inflating and setting the content view must come before setUpViews, which reads binding
        // on its first line.
        binding = ActivityOtherOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
        Log.d("DEVICE_ID ", CurrentUser.get().deviceId)
    }

    private fun setUpViews() {
        // Shows the date currently stored in preferences. The label is not bound to the
        // preference, so the reset handler below has to read the value again after updating it.
        binding.lastSavedDateValue.text =
            PreferencesManager.get().sinceDateForFetchingUnratedAnswers
        binding.resetDateToPast24hrs.setOnClickListener {
            PreferencesManager.get().updateSinceDateForFetchingUnratedAnswers()
            binding.lastSavedDateValue.text =
                PreferencesManager.get().sinceDateForFetchingUnratedAnswers
        }

        // Each tap sets the same visibility and sample content on the demo views, so repeated taps
        // give the same result. Only the stub block further down is guarded against a second run.
        binding.showAnswerInProgressView.setOnClickListener {
            binding.sbsevExample.apply {
                visibility = View.VISIBLE
                setText("<p>This is an example</p>")
            }

            binding.vveExample.apply {
                visibility = View.VISIBLE
                setExpertName("Expert Name")
                setProfileImageView("https://cdn.pixabay.com/photo/2015/10/05/22/37/blank-profile-picture-973460_1280.png")
            }

            binding.vrExample.apply {
                visibility = View.VISIBLE
                setOnThumbsDownListener { Toast.makeText(context, "Thumbs down clicked", Toast.LENGTH_SHORT).show() }
                setOnThumbsUpListener { Toast.makeText(context, "Thumbs up clicked", Toast.LENGTH_SHORT).show() }
            }

            binding.acgvExample.apply {
                visibility = View.VISIBLE
                setText("<h1>Hello world</h1>")
            }

            // The stubs can only be inflated once
            if(!isStubReplaced) {
                // A ViewStub's layoutResource has to be set before inflate(). The inflated root is
                // then passed to the helper that fills in its texts.
                binding.subTitleAndTextLayout.layoutResource = R.layout.subtitle_and_text_layout
                getSubTitleAndDescriptionView(binding.subTitleAndTextLayout.inflate(),
                    "My new subtitle", "My new description"
                )

                binding.missingAnswerCtaLayout.layoutResource = R.layout.missing_answer_or_explanation_cta_layout
                getMissingAnswerOrExplanationCTALayout(
                    binding.missingAnswerCtaLayout.inflate(),
                    "My new title",
                    "My new subtitle",
                    "My new description, why is it wrapping. It should not",
                    "Get Explanation",
                    {
                        // Both the primary and secondary CTA actions lead to the same
                        // TermsActivity launch.
                        startAnotherActivity()
                    },
                    "Secondary button",
                    {
                        startAnotherActivity()
                    }
                )

                binding.vsStuckOnSomethingElse.layoutResource = R.layout.view_stuck_on_something_else
                setStuckOnSomethingElseView(binding.vsStuckOnSomethingElse.inflate()) {
                    Toast.makeText(this, "Stuck on something else view", Toast.LENGTH_SHORT).show()
                }

                // The two answer-source stubs inflate the same layout into separate stub slots, so
                // each gets its own view instance and click listener.
                binding.vsViewAnswerSourceWc.layoutResource = R.layout.view_answer_source
                setAnswerSourceView(
                    parentView = binding.vsViewAnswerSourceWc.inflate(),
                    linkText = "this is a text", onClickListener = { Toast.makeText(this, "Test", Toast.LENGTH_SHORT).show() }
                )

                binding.vsViewAnswerSourceSs.layoutResource = R.layout.view_answer_source
                setAnswerSourceView(
                    parentView = binding.vsViewAnswerSourceSs.inflate(),
                    linkText = "this is a text",
                    onClickListener = { Toast.makeText(this, "Test", Toast.LENGTH_SHORT).show() }
                )
                // Set only after every inflate() above has succeeded. If one threw, the flag stays
                // false, and the next tap would try to inflate again the stubs that were already
                // consumed.
                isStubReplaced = true
            }

            binding.btnShowToast.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // The clicked button itself is passed as the view argument for the snackbar.
                    darkSnackbar(
                        it,
                        message = R.string.question_submitted_message,
                        drawable = R.drawable.ic_check_white,
                        paddingLeft = 14.dpToPx(),
                        paddingRight = 124.dpToPx(),
                        paddingBottom = 14.dpToPx(),
                    ).show()
                }
            }

            // The card starts expanded with the blue border. tvSavingQuarterly is hidden because
            // this sample shows the annual plan.
            binding.layoutSubscription.apply {
                root.visibility = View.VISIBLE
                rlRoot.background = getDrawable(R.drawable.border_primary_blue_rectangle_16_dp)
                tvPlan.text = getString(R.string.annual)
                tvPlanPrice.text = "$159.99"
                tvRatePerMonth.text = "(13.33/month)"
                tvChargedTime.text = getString(R.string.annual_billing)
                tvSavingYearly.text = "$247 / year"
                tvSavingQuarterly.visibility = View.GONE
                tvCredits.text = getText(R.string.ask_10_questions)
                clLearnMore.setOnClickListener {
                    Toast.makeText(this@OtherOptionsActivity, "learn more", Toast.LENGTH_SHORT).show()
                }
                root.setOnClickListener {
                    // Toggles the plan details. For example, if the details are visible, one tap
                    // sets them to GONE, and the next line then picks the gray border; a second
                    // tap restores VISIBLE and the blue border.
                    clPlanContainer.visibility = if (clPlanContainer.visibility == View.GONE) View.VISIBLE else View.GONE
                    // Reads the visibility just set on the line above, so the border always
                    // matches the new state.
                    rlRoot.background = if (clPlanContainer.visibility == View.GONE) getDrawable(R.drawable.border_gray_rectangle_16_dp) else getDrawable(R.drawable.border_primary_blue_rectangle_16_dp)

                }
            }
        }

        // The extra keys are plain strings. They have to match the keys the receiving activity
        // reads, or it gets no values.
        binding.openPdfFragment.setOnClickListener {
            val intent = Intent(this, UnlockedDocumentActivity::class.java)
            intent.putExtra("PDFAsset", "test.PDF")
            intent.putExtra("PDFPswd", "")
            startActivity(intent)
        }

        binding.clearSharedPrefs.setOnClickListener {
            PreferencesManager.get().clearPrefsForTesting()
        }

        binding.facebookLoginTestButton.setOnClickListener {
            // Each test button below calls one view-model method with fixed sample arguments.
            // Results are not observed here, so any outcome shows up only through the view model's
            // own effects.
            loginConfigurationViewModel.facebookLogin("some token")
        }

        binding.testGoogleLoginButton.setOnClickListener {
            loginConfigurationViewModel.googleLogin("some id token")
        }

        binding.testRegularCreateAccount.setOnClickListener {
            loginConfigurationViewModel.regularCreateAccount(
                "testuser@testtest.com",
                "pwdpwd",
                "testuser4754875",
                "My School in CA",
                "some captcha token"
            )
        }

        binding.testFacebookCreateAccount.setOnClickListener {
            loginConfigurationViewModel.facebookCreateAccount("some access token")
        }

        binding.testGoogleCreateAccount.setOnClickListener {
            loginConfigurationViewModel.googleCreateAccount("some id token")
        }

        binding.testForgotPassword.setOnClickListener {
            loginConfigurationViewModel.forgotPassword("someemail@ch.com")
        }

        binding.testUsernameSchool.setOnClickListener {
            loginConfigurationViewModel.setUserNameAndSchool("myusername", "Myschool")
        }

        binding.openPassbackActivity.setOnClickListener{
            val intent = Intent(this, PassbackActivity::class.java)
            // questionId is passed as a String, so the receiving activity must read it with a
            // String getter.
            intent.putExtra("questionId", "44835215")
            startActivity(intent)
        }

        // Forwards the switch state straight to RecaptchaManager. The override changes whenever
        // the user flips the switch, and nothing here sets the switch from the current override on
        // start.
        binding.recaptchaEnterpriseToggleSwitch.setOnCheckedChangeListener{_, isChecked ->
            if (isChecked) { RecaptchaManager.overrideRecaptchaClientUse(true) }
            else { RecaptchaManager.overrideRecaptchaClientUse(false) }
        }

        // Renders the OtherOptionsScreen composable inside the view-based layout.
        binding.composeViews.setContent {
            OtherOptionsScreen()
        }

        binding.openLoginActivity.setOnClickListener {
            startActivity(Intent(this, LoginSignUpActivity::class.java))
        }

        binding.openUploadFilesActivity.setOnClickListener {
            startActivity(Intent(this, UploadFilesActivity::class.java))
        }
    }

    /**
     * Public so the CTA lambdas can call it. TermsActivity has no import, so it resolves from this
     * same package.
     */
    fun startAnotherActivity() {
        startActivity(Intent(this, TermsActivity::class.java))
    }
}
