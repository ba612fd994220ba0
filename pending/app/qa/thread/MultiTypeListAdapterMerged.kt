package app.qa.thread

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellViewHolder
import app.adapter.QaClickListener
import app.bindings.QaCellBinding
import app.callbacks3.ItemClickListener
import app.tasks.DocumentBinding
import app.util.CommonUtils
import app.util2.dpToPx
import app.util2.loadImage
import app.views.ViewLookup
import com.braintreepayments.api.E_2
import com.braintreepayments.api.L0_2
import com.braintreepayments.api.M0_2
import com.braintreepayments.api.u1_2
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesFragment
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedQuestionsCallback
import com.mitevel.mitevel.Fragments.Documents.DocumentStateObserver
import com.mitevel.mitevel.Fragments.Documents.ImageItemViewHolder
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Models.QA.RelatedCourseObject
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.R
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Library code R8 merged into MultiTypeListAdapter: Braintree Drop-in's supported payment methods list
 * (adapter type 3: its constructor, row view, count and binding). The drop-in artifact is not served
 * and nothing in the app builds this list; moved here unchanged, listed in tools/second-copies.txt and
 * the README.
 */
class MultiTypeListAdapterMerged {
    // constructor
    constructor(callback: View.OnClickListener?, adapterItems: List<M0_2>?) : super() {
        adapterType = 3
        items = callback
        // getItemCount casts this to a list, so a null adapterItems fails there once the list is
        // shown.
        listener = adapterItems
    }

    // from onCreateViewHolder
            3 -> { //payment methods
                val context = parent.context
                // Payment rows are built in code rather than inflated, so no child lookup can fail
                // here.
                u1_2(L0_2(context))
            }

    // from getItemCount
            3 -> { //payment methods
                (listener as List<M0_2>).size
            }

    // from onBindViewHolder
            3 -> { //payment methods
                val itemHolder = holder as u1_2
                val paymentMethod = (listener as List<M0_2>)[position]
                val itemView = itemHolder.itemView as L0_2
                itemView.a(paymentMethod, true)

                // The listener gets both the adapter and the row view.
                itemView.e.setOnClickListener(ItemClickListener(6, this, itemView))
                // Built from the status label plus two values derived from itemView.f, and read
                // out by accessibility services for the clickable view e.
                val statusText =
                    "${(itemView.context.getString(R.string.status))} ${E_2.f(itemView.f).name} ${
                        E_2.g(itemView.f)
                    }"
                itemView.e.contentDescription = statusText
            }

}
