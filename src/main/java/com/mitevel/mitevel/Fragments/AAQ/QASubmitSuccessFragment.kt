/*
 * Shows the confirmation after a question is submitted: a green rounded banner, an optional
 * average-wait line with its time part colored green, and buttons to ask again or open the
 * library. The subject name and wait minutes arrive through newInstance arguments and are read in
 * onCreate before the view is built. Both buttons log an analytics event and then branch on
 * whether the host is AskQuestionActivity or CameraFirstMainActivity; any other host gets only the
 * event.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.databinding.FragmentSuccessScreenBinding

class QASubmitSuccessFragment : StandardSupportFragment() {

    private var _binding: FragmentSuccessScreenBinding? = null
    private val binding get() = _binding!!

    private var subjectName: String? = null
    /**
     * Zero means unknown: newInstance stores 0 for a null wait time, and onViewCreated hides the
     * wait line for it.
     */
    private var waitTimeInMinutes: Long? = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            subjectName = getString(SUBJECT_NAME)
            // getLong returns a primitive, so this field is never null after onCreate; a missing
            // key or missing arguments leave it at 0.
            waitTimeInMinutes = getLong(WAIT_TIME_IN_MIN)
        }
        screenName = "Ask QA Success"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSuccessScreenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.successToastContainer.background = getBackground()

        // Hides the wait line when either value is missing, so the !! calls below only run with
        // both present.
        if (subjectName.isNullOrBlank() || waitTimeInMinutes == 0L) {
            binding.avgWaitTime.visibility = View.GONE
        } else {
            val readableWaitTime = TimeUtils.formatMinutesToReadableText(waitTimeInMinutes!!, activity)
            val text = getString(R.string.avg_wait_time, subjectName, readableWaitTime)
            // Colors the text from just after the first "is" following the subject name to the end.
            // For example, in "Wait is
            // 5 min", "is" starts at 5, so the span covers 7 to 13. If "is" is absent, indexOf
            // gives -1 and the span starts at 1.
            val formattedText = String.format(text)
            // Searching for "is" only after the subject stops a subject that contains "is" from
            // matching. For "History wait is 10 min", subjectEnd is 7, "is" is found at 13, and
            // the span covers 15 to 22; a subject not found in the text starts the search at 0.
            val subjectEnd = formattedText.indexOf(subjectName!!).let { if (it < 0) 0 else it + subjectName!!.length }
            val indexOfIs = formattedText.indexOf("is", subjectEnd) + "is".length
            val spannableStringBuilder = SpannableString(formattedText).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.qa_wait_time_green)), indexOfIs, formattedText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            binding.avgWaitTime.text = spannableStringBuilder
        }

        binding.askNewQuestion.primaryButton.apply {
            text = getString(R.string.ask_a_question)
            setOnClickListener {
                MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEventWithoutProperties("Ask A New Question")

                // From AskQuestionActivity, starts a fresh copy with a Source extra and finishes
                // the current one; from CameraFirstMainActivity, delegates to askANewQuestion.
                if (activity is AskQuestionActivity) {
                    val intent = Intent(activity, AskQuestionActivity::class.java).apply {
                        putExtra("Source", "AAQ Success Screen") // Pass source
                    }
                    startActivity(intent)
                    requireActivity().finish()
                } else if (activity is CameraFirstMainActivity) {
                    (activity as CameraFirstMainActivity).askANewQuestion()
                }
            }
        }

        binding.goToLibrary.setOnClickListener {
            MyApplication.getAnalyticsTracker()
                .trackAmplitudeEventWithoutProperties("Go to Library")

            // Each host opens the library through its own goToLibrary.
            if (activity is AskQuestionActivity) {
                (requireActivity() as AskQuestionActivity).goToLibrary()
            } else if (activity is CameraFirstMainActivity) {
                (requireActivity() as CameraFirstMainActivity).goToLibrary()
            }
        }
    }

    /**
     * Builds a rounded rectangle filled with qa_wait_time_green; the 10f radius is in pixels, and
     * activity!! requires the fragment to be attached.
     */
    private fun getBackground(): Drawable {
        val colorDrawable = GradientDrawable()
        colorDrawable.shape = GradientDrawable.RECTANGLE
        colorDrawable.cornerRadius = 10f
        colorDrawable.setColor(ContextCompat.getColor(activity!!, R.color.qa_wait_time_green))
        return colorDrawable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding must not be read after this point, because the getter would throw.
        _binding = null
    }

    companion object {
        const val SUBJECT_NAME = "subjectName"
        const val WAIT_TIME_IN_MIN = "waitTimeInMinutes"
        val LOG_TAG = "QASubmitSuccessFragment"
        /**
         * Use this factory method to create a new instance of this fragment.
         * @return A new instance of fragment QASubmitSuccessFragment.
         */
        @JvmStatic
        fun newInstance(subjectName: String?, waitTimeInMinutes: Long?): QASubmitSuccessFragment {
            return QASubmitSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString(SUBJECT_NAME, subjectName)
                    // A null wait time is stored as 0, the value the screen treats as no wait
                    // time.
                    if (waitTimeInMinutes == null) {
                        putLong(WAIT_TIME_IN_MIN, 0L)
                    } else {
                        putLong(WAIT_TIME_IN_MIN, waitTimeInMinutes)
                    }
                }
            }
        }
    }
}
