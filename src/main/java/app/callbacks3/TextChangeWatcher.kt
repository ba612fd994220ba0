package app.callbacks3

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.BottomsheetRatingBinding
import feedback.AdditionalInfoBinding

/**
 * Enables a submit button once its comment field holds text. kind 0: the clarification panel
 * (ClarificationForm, which also counts its selected tags); kind 1: the answer rating sheet's
 * feedback panel (AdditionalInfoBinding), whose submit button also turns from silver to blue;
 * kind 6: the document rating sheet (BottomsheetRatingBinding).
 */
class TextChangeWatcher(val holder: Any, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val hasText = !s.isNullOrBlank()
        when (kind) {
            0 -> (holder as ClarificationForm).updateSubmitState()
            1 -> {
                val binding = holder as AdditionalInfoBinding
                val submitButton = binding.submitButton as View
                submitButton.isEnabled = hasText
                submitButton.setBackgroundColor(
                    ContextCompat.getColor(binding.context as Context, if (hasText) R.color.primaryBlue else R.color.silver)
                )
            }
            6 -> (holder as BottomsheetRatingBinding).btnSubmit.primaryBlueButton.isEnabled = hasText
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
