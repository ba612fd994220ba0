/*
 * Routes updates into a RatingDialogFragment in one of two modes chosen by kind. With kind 0 the
 * value is an attachment state, and the handler switches the dialog between loading, a helpful or
 * unhelpful reason list, a report action and a tip bar. With any other kind the value is the
 * current list of rating reasons, and only the submit button's enabled flag is recomputed. Both
 * modes cast the value without checking, so each caller must pair kind with the matching value
 * type. All writes go through fragment.binding, so the fragment's view must exist when invoke
 * runs.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.AttachmentState
import com.mitevel.mitevel.ViewModels.HelpfulState
import com.mitevel.mitevel.ViewModels.ReloadAction
import com.mitevel.mitevel.ViewModels.ReportAction
import com.mitevel.mitevel.ViewModels.ShareAction
import com.mitevel.mitevel.ViewModels.UnhelpfulState
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlin.jvm.functions.Function1
import app.model2.RatingReason
import tips.TipSnackbar
import tips.TipView
import com.mitevel.mitevel.Utils.dpToPx

class DocumentsStateHandler(
	val fragment: RatingDialogFragment,
	val kind: Int) : Function1<Any, Unit> {
	override fun invoke(t: Any) {
		when (kind) {
			0 -> {
				// Throws ClassCastException if a kind-0 handler receives anything other than an
				// AttachmentState.
				val state = t as AttachmentState
				when (state) {
					is ReloadAction -> fragment.binding.loadingLayout.visibility = View.VISIBLE
					is HelpfulState -> {
						// The helpful and unhelpful branches differ only in their title and
						// description strings, and both rebuild the submit button before the
						// reasons are shown.
						fragment.setupSubmitButton()

						with(fragment.binding) {
							titleText.text = fragment.getString(R.string.what_was_helpful_this_page)
							descriptionText.text = fragment.getString(R.string.helpfulness_description)
						}
						fragment.showReasons(state.reasons)
					}
					is UnhelpfulState -> {
						fragment.setupSubmitButton()
						with(fragment.binding) {
							titleText.text = fragment.getString(R.string.whats_the_problem_with_this_page)
							descriptionText.text = fragment.getString(R.string.unhelpfulness_description)
						}
						fragment.showReasons(state.reasons)
					}
					is ReportAction -> { fragment.reportAction() }
					is ShareAction -> {
						// The loading overlay is hidden before the tip appears.
						fragment.binding.loadingLayout.visibility = View.GONE

						// Show a tip bar on top of the dialog's content view
						val view = fragment.dialog?.findViewById<View>(2131362310)!!
						// These values become the snackbar view's padding: 24dp on the left and
						// right, 100dp on top, and none at the bottom.
						val right = 24.dpToPx()
						val top = 100.dpToPx()
						val left = 24.dpToPx()
						val context = view.context
						val tipView = TipView(context, null, 0)
						View.inflate(context, 2131558816, tipView)
						// missingId always holds the id of the lookup in progress, so the
						// exception at the end names the first child view that was absent.
						var missingId = 2131362579
						val icon = ViewBindings.findChildViewById<AppCompatImageView>(tipView, 2131362579)
						if (icon != null) {
							missingId = 2131363246
							val title = ViewBindings.findChildViewById<AppCompatTextView>(tipView, 2131363246)
							if (title != null) {
								tipView.binding = e1_2(25, icon, title)
								tipView.clipToPadding = false
								tipView.setText(2131952143)
								val group = view as ViewGroup
								val snackbar = TipSnackbar(group, tipView)
								val snackbarView = snackbar.view
								snackbarView.setPadding(left, top, right, 0)
								snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
								// A transparent background leaves only the tip view itself
								// visible.
								snackbarView.setBackgroundColor(ContextCompat.getColor(group.context, android.R.color.transparent))
								snackbar.show()
								// Returning here skips the throw, so the throw is reached only
								// when the icon or the title is missing.
								return
							}
						}
						throw NullPointerException("Missing required view with ID: " + tipView.resources.getResourceName(missingId))
					}
				}
			}
			else -> {
				// Unchecked cast: every element is read as a RatingReason.
				val reasons = t as List<RatingReason>
				with(fragment.binding) {
					val selectedFreeRating = reasons.find { it.isSelected }
					// The button is enabled when the list is non-empty and either no reason is
					// selected or the comment has text. For example, [A selected] with an empty
					// comment gives false, the same with comment "x" gives true, [A, B] with
					// neither selected gives true, and [] gives false.
					submitLayout.submitButton.isEnabled = !reasons.isEmpty() && (selectedFreeRating == null || commentInput.text?.isNotEmpty() == true)
				}
			}
		}
	}
}
