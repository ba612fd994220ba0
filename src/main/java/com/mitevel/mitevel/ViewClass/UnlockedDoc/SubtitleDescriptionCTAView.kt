/*
 * Fills an already inflated subtitle, description and button layout from the constructor values,
 * and wires the button to the supplied action during construction.
 */
package com.mitevel.mitevel.ViewClass.UnlockedDoc

import android.view.View
import com.mitevel.mitevel.databinding.SubtitleDescriptionCtaLayoutBinding

class SubtitleDescriptionCTAView(
    var inflatedView: View,
    var subTitle: String,
    var description: String,
    var buttonText: String,
    var onClickAction: () -> Any
) {

    private var binding: SubtitleDescriptionCtaLayoutBinding =
        SubtitleDescriptionCtaLayoutBinding.bind(inflatedView)


    init {
        initView()
    }

    private fun initView() {

        binding.subTitleAndTextLayout.subtitle.text = subTitle
        binding.subTitleAndTextLayout.descriptionText.text = description
        binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.text = buttonText
        // The properties are read only here, so reassigning them later leaves the views unchanged;
        // the action's result is discarded.
        binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.setOnClickListener { onClickAction() }

    }
}
