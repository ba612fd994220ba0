/*
 * Runs a two-stage SMS verification screen. With no step argument it collects a country code and
 * phone number to request a code. With a parceled SMSVerificationStep it shows a single code field
 * plus resend and opt-out controls. The button and the keyboard both go through submitAction,
 * which checks the input with isInputValid and then calls the listener's updateStatus. The host
 * must call setFragmentInteractionListener before the view is created, because onViewCreated uses
 * the lateinit callback right away.
 */
package com.mitevel.mitevel.Fragments.AccountVerification

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.Activities.Settings.TermsActivity
import com.mitevel.mitevel.Models.SMSVerification.SMSVerificationStep
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.FragmentRequestCodeBinding

class RequestOrVerifyCodeFragment : Fragment() {
    private var _binding: FragmentRequestCodeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var verificationStep: SMSVerificationStep? = null
    lateinit var action: String
    lateinit var button: Button

    internal lateinit var callback: FragmentInteractionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Arguments are only set by the step overload of newInstance, so a present bundle is
            // expected to hold a step under STEP.
            verificationStep = it.get(STEP) as SMSVerificationStep
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        button = binding.confirmButtonLayout.primaryButton
        button.text = getString(R.string.get_code)
        callback.setTitle(getString(R.string.enter_number))

        binding.mobileNumber.requestFocus()

        // A known step switches the screen from requesting a code to verifying it
        verificationStep?.let {
            binding.verificationStepText.text = it.instruction
            button.text = it.buttonText
            // A null step title falls back to the same title used by the request stage.
            callback.setTitle(it.title ?: getString(R.string.enter_number))
            binding.mobileNumber.hint = getString(R.string.confirmation_code)
            toggleViews()
        }

        addListeners()
        // Start dimmed; the text watchers brighten the button once the fields in use
        // are non-blank.
        toggleButtonState(true)
    }

    /**
     * The mode is passed through to updateStatus so the listener can tell a button tap ("Button")
     * from a keyboard action ("Keyboard").
     */
    private fun submitAction(mode: String = "Button") {
        if (isInputValid()) {
            // With no step the status is "requestCode"; otherwise it is the step's own action.
            callback.updateStatus(
                verificationStep?.action ?: "requestCode",
                countryCode = binding.countryCode.text.toString(),
                number = binding.mobileNumber.text.toString(),
                optedOut = !binding.optOutCheckbox.isChecked,
                mode
            )
        } else {
            callback.showMessage(R.string.fields_must_be_filled)
        }
    }

    private fun addListeners() {
        button.setOnClickListener {
            submitAction()
        }

        binding.resendCode.setOnClickListener {
            // The resend target is the number stored in the step, not the text field, which holds
            // the code in this stage.
            val newNumber = verificationStep?.phoneNumber ?: ""

            if (newNumber.isBlank()) {
                // Without a step, or with a blank number in it, resending has no target, so only
                // an error is shown.
                callback.showMessage(R.string.generic_error)
                return@setOnClickListener
            }

            // The country code is sent empty because the step's number is used as it stands.
            callback.updateStatus(
                "resendCode",
                "",
                newNumber,
                !binding.optOutCheckbox.isChecked
            )

            Toast.makeText(
                activity, getString(R.string.sending_code_to_number, newNumber),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.mobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The argument means "disable", so this is negated: dim unless the fields in use
                // hold non-blank text (s is this field's text, which isInputValid reads).
                toggleButtonState(!isInputValid())
            }
        })

        binding.countryCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Brightens only when both this field and the number field are non-blank, the same
                // rule isInputValid applies when no step is set.
                toggleButtonState(!(s != null
                        && !s.isBlank()
                        && binding.mobileNumber.text != null
                        && !binding.mobileNumber.text.isNullOrBlank()))
            }
        })

        // Next and Done both submit; toggleViews switches the field to Done for the verify stage.
        binding.mobileNumber.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    submitAction("Keyboard")
                    true
                }

                EditorInfo.IME_ACTION_DONE -> {
                    submitAction("Keyboard")
                    true
                }

                else -> false
            }
        }

        binding.optOutText.setOnClickListener {
            // Lets a tap on the label flip the checkbox.
            binding.optOutCheckbox.setCheckedImmediately(!binding.optOutCheckbox.isChecked)
        }

        binding.optOutDesc.setOnClickListener {
            startActivity(Intent(activity, TermsActivity::class.java))
        }
    }

    /**
     * Only the text color changes; the button stays clickable, which is why submitAction checks
     * the input again.
     */
    private fun toggleButtonState(disable: Boolean) {
        if (disable) {
            // Needs the fragment to be attached, since context!! throws otherwise.
            button.setTextColor(ContextCompat.getColor(context!!, R.color.unselected_white))
        } else {
            button.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }
    }

    /**
     * Verify-stage layout: this shows resend and the opt-out controls, and hides the country code,
     * the plus sign and the conditions note.
     */
    private fun toggleViews() {
        binding.resendCode.visibility = View.VISIBLE
        binding.optOutContainer.visibility = View.VISIBLE
        binding.optOutDesc.visibility = View.VISIBLE

        binding.countryCode.visibility = View.GONE
        binding.conditionsApplyText.visibility = View.GONE

        binding.plusSign.visibility = View.GONE

        binding.mobileNumber.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    private fun isInputValid(): Boolean {
        // With a step only the number field must be non-blank; without one both fields must be.
        // Example: no step, country "" and number "555" gives false.
        return !((verificationStep == null && binding.countryCode.text.isNullOrBlank()) || binding.mobileNumber.text.isNullOrBlank())
    }

    companion object {
        const val STEP = "step"

        fun newInstance() =
            RequestOrVerifyCodeFragment()

        fun newInstance(verificationStep: SMSVerificationStep) =
            RequestOrVerifyCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(STEP, verificationStep)
                }
            }
    }

    interface FragmentInteractionListener {
        /**
         * The mode defaults to "Button", which the resend path relies on by omitting it.
         */
        fun updateStatus(
            status: String,
            countryCode: String,
            number: String,
            optedOut: Boolean,
            mode: String = "Button"
        )

        fun showMessage(@StringRes resourceId: Int)

        fun setTitle(title: String)
    }

    fun setFragmentInteractionListener(callback: FragmentInteractionListener) {
        this.callback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep views after they are destroyed.
        _binding = null
    }
}
