/*
 * Shows a screen for entering a course name. onViewCreated styles the toolbar and makes the status
 * bar opaque before setUpUI wires the input field. The clear icon is shown only while the input
 * holds text.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.R
import com.google.android.material.appbar.AppBarLayout
import com.joanzapata.iconify.widget.IconTextView

class EnterCourseFragment : StandardSupportFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        screenName = "Create Course Fragment"

        return inflater.inflate(R.layout.fragment_enter_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar sits inside the AppBarLayout, and its title colour is set before it becomes
        // the support action bar.
        val toolbar = requireView().findViewById<AppBarLayout>(R.id.appbar_layout).findViewById<Toolbar>(R.id.toolbar_view)
        toolbar.setTitleTextColor(resources.getColor(R.color.neutral_700))
        val mActivity = activity as AppCompatActivity
        mActivity.setSupportActionBar(toolbar)
        if (mActivity.supportActionBar != null) {
            mActivity.supportActionBar!!.setTitle(getString(R.string.course_fragment_header))
            mActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        val w = mActivity.window
        // statusBarColor only takes effect once translucency is cleared and the window draws
        // system bar backgrounds. These settings change the activity's window, so they stay after
        // this fragment is gone.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = ContextCompat.getColor(mActivity, R.color.neutral_300)

        setUpUI()

        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Uses requireView, so it must be called after the view exists, or it throws
     * IllegalStateException.
     */
    fun setUpUI() {
        requireView().findViewById<EditText>(R.id.course_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // For example, typing "a" gives length 1, which shows the icon. Deleting back to ""
            // gives 0, which hides it again. The icon is looked up again on every change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the input has text
                if(s.toString().length == 0){
                    requireView().findViewById<IconTextView>(R.id.clear_course_input).visibility = View.GONE;
                } else {
                    requireView().findViewById<IconTextView>(R.id.clear_course_input).visibility = View.VISIBLE;
                }
            }
        })

        // Gives the add-course card a navy border drawable as its background.
        requireView().findViewById<CardView>(R.id.add_course_button).setBackgroundDrawable(resources.getDrawable(R.drawable.border_navy_blue_rectangle));

        requireView().findViewById<CardView>(R.id.add_course_button).setOnClickListener {
        }
    }

    companion object {
        val LOG_TAG = "CreateCourseFragment"

        @JvmStatic
        fun newInstance(): EnterCourseFragment {
            val fragment = EnterCourseFragment()
            // An empty Bundle is attached, and this fragment never reads any arguments.
            fragment.arguments = Bundle()

            return fragment
        }
    }

}
