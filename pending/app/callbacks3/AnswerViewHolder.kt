/*
 * Binds one answer item into a list row whose body is an HTML WebView, shown either clipped to a
 * fixed height or at full height. The constructor looks up the row's views, configures the WebView
 * and stores a session cookie. bind then fills the title, the link row and the attachment rows for
 * the item. It ends by calling setAttachmentsVisible and applyConstraints so the row matches the
 * item's expanded flag. Attachment views and their holders are kept in two parallel lists across
 * binds, so rows inflated for an earlier item are reused when the holder is recycled.
 */
package app.callbacks3

import android.animation.LayoutTransition
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import answers.AnswerItem
import answers.AttachmentHolder
import app.rating.ui.ClickHandler
import androidx.constraintlayout.widget.ConstraintSet
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.NonClickableWebview
import com.joanzapata.iconify.widget.IconTextView
import androidx.core.content.ContextCompat
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import java.util.Locale
import kotlin.math.roundToInt

class AnswerViewHolder(
    val context: Context,
    val rowView: View,
    screenName: String,
    val listener: StudentTutorInteractionFragment
) : RecyclerView.ViewHolder(rowView) {
    val webView: NonClickableWebview
    val rootLayout: ConstraintLayout
    val expandIcon: AppCompatImageView
    val titleView: TextView
    val headerView: TextView
    val toggleView: IconTextView

    val expandButton: View
    val attachmentsContainer: LinearLayout
    var attachmentHeader: View? = null
    val linkContainer: LinearLayoutCompat
    var hasLink: Boolean = false

    /**
     * Pixel height the WebView is clipped to while collapsed. It is set in init from the plain
     * dimension and reset in every bind of type 10 or 11, depending on whether the item has a
     * link, before the collapse branch at the end of bind reads it.
     */
    var collapsedHeight: Int
    /**
     * attachmentViews and attachmentHolders are parallel: index j in one pairs with index j in the
     * other. Both lists only grow, so rows inflated for an earlier item survive a rebind.
     */
    val attachmentViews = ArrayList<View>()
    val attachmentHolders = ArrayList<AttachmentHolder>()
    /**
     * Tag put on every attachment row; setAttachmentsVisible compares each view's tag with this
     * string before changing its visibility.
     */
    val attachmentTag = "actual_Attachment"
    /**
     * Assigned at the start of bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content: AnswerItem

    init {
        webView = rowView.findViewById(R.id.webView)
        rootLayout = rowView.findViewById(R.id.root_layout)
        // Enabling CHANGING lets size changes inside the root, such as the WebView switching
        // between clipped and full height, animate instead of jumping.
        rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        expandIcon = rowView.findViewById(R.id.expand_icon)
        titleView = rowView.findViewById(R.id.questionSubject)
        headerView = rowView.findViewById(R.id.webViewHeader)
        toggleView = rowView.findViewById(R.id.toggleView)
        expandButton = rowView.findViewById(R.id.expandButton)
        expandButton.setOnClickListener(ClickHandler(this, 2))

        attachmentsContainer = rowView.findViewById(R.id.attachmentsContainer)

        linkContainer = rowView.findViewById(R.id.linkContainer)

        // Default clipped height, rounded to whole pixels; bind overwrites it per item.
        collapsedHeight = (
            context.getResources().getDimension(R.dimen.answer_collapsed_height)
        ).roundToInt()
        // JavaScript is enabled and the user agent is taken from ApiConstants.getUserAgent before
        // any content is loaded into the WebView.
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setUserAgentString(ApiConstants.getUserAgent())

        // The session cookie is written into the process-wide CookieManager for the site URL, and
        // third-party cookies are accepted for this WebView, so requests made by the loaded HTML
        // can carry that cookie.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(
            "https://www.studyhub.example",
            AppSession.sessionCookie
        )
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Fills the row from content and leaves the layout collapsed or expanded to match
     * content.expanded. Only types 10 and 11 load HTML, set the title and reset the link state;
     * for any other type those views keep whatever the previous bind left in them.
     */
    fun bind(content: AnswerItem) {
        this.content = content
        headerView.setText(content.title)
        // Type 10 shows the question subject inside a prompt label and may show a rating link
        // below the answer.
        if (content.type == 10) {
            webView.loadDataWithBaseURL(
                "file:///android_asset/", content.body, "text/html", "UTF-8", null
            )
            // The subject is inserted into the prompt string, and then every case-insensitive
            // occurrence of the trimmed subject within the result is made bold.
            val subjectLabel = String.format(
                context.getResources().getString(R.string.post_question_prompt_subject),
                content.questionSubject
            )
            val horizon = content.questionSubject
            var displaySubject: SpannableString? = null
            // If either the label or the subject is empty, displaySubject stays null and the
            // setText call below clears the title.
            if (!TextUtils.isEmpty(subjectLabel) && !TextUtils.isEmpty(horizon)) {
                displaySubject = SpannableString(subjectLabel)
                val horizonLen = horizon.length
                val normalizedContext = subjectLabel.lowercase(Locale.getDefault())
                val normalizedHorizon = horizon.trim().lowercase(Locale.getDefault())
                var searchStart = 0
                // Example: if the formatted label were "Subject: Math" and the subject "math",
                // indexOf finds 9, the span covers 9 to 13, and searchStart becomes 13. The loop
                // then ends because 13 is not below the length, which is 13.
                while (searchStart < subjectLabel.length) {
                    val matchIndex = normalizedContext.indexOf(normalizedHorizon, searchStart)
                    if (matchIndex < 0) {
                        break
                    }
                    displaySubject.setSpan(
                        CalligraphyTypefaceSpan(MyApplication.boldFont!!),
                        matchIndex,
                        matchIndex + normalizedHorizon.length,
                        0
                    )
                    searchStart = matchIndex + horizonLen
                }
            }
            titleView.setText(displaySubject)
            titleView.setTextSize(13f)
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue_iris
                )
            )
            // A link needs room in the collapsed state, so a taller collapsed height is used.
            // hasLink also tells applyConstraints to anchor the link row under the attachments.
            if (content.link != null) {
                hasLink = true
                collapsedHeight = (
                    context.getResources().getDimension(R.dimen.answer_collapsed_height_with_link)
                ).roundToInt()
                val linkText = String.format(
                    context.getString(R.string.rating_prompt_should_rate_question_label),
                    content.link?.text
                )
                val linkButton = linkContainer.findViewById<TextView>(R.id.rate_question_link)
                linkButton.setText(linkText)
                // The link tap goes through ItemClickListener with code 0, this holder and the
                // bound item.
                linkButton.setOnClickListener(
                    ItemClickListener(
                        0,
                        this,
                        content
                    )
                )
                linkContainer.setVisibility(View.VISIBLE)
            } else {
                // Both non-link paths reset hasLink and collapsedHeight, because a recycled holder
                // may still carry the values from an item that had a link.
                hasLink = false
                collapsedHeight = (
                    context.getResources().getDimension(R.dimen.answer_collapsed_height)
                ).roundToInt()
                linkContainer.setVisibility(View.GONE)
            }
        } else if (content.type == 11) {
            // Type 11 shows the author line instead of the subject, and never shows a link row.
            titleView.setText(content.authorName + " answered")
            titleView.setTextSize(16f)
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cool_gray_600
                )
            )
            hasLink = false
            collapsedHeight =
                (
                    context.getResources().getDimension(R.dimen.answer_collapsed_height)
                ).roundToInt()
            linkContainer.setVisibility(View.GONE)
            // A body from an editor whose name contains "ckeditor" resolves relative URLs against
            // the editor asset folder; every other body resolves them against the asset root.
            if ((content.editor.contains("ckeditor"))) {
                webView.loadDataWithBaseURL(
                    "file:///android_asset/editor/", content.body, "text/html", "UTF-8", null
                )
            } else {
                webView.loadDataWithBaseURL(
                    "file:///android_asset/", content.body, "text/html", "UTF-8", null
                )
            }
        }
        // A null attachment list counts as zero, which hides the whole container.
        val attachmentCount =
            content.attachments?.size ?: 0
        if (attachmentCount > 0) {
            attachmentsContainer.setVisibility(View.VISIBLE)
            // The header row is inflated only once per holder and given a generated id; later
            // binds only rewrite its count text.
            if (attachmentHeader == null) {
                attachmentHeader = LayoutInflater.from(context).inflate(
                    R.layout.item_ticket, null as ViewGroup?
                )
                if (attachmentHeader != null) {
                    attachmentHeader?.setId(View.generateViewId())
                }
                // The header reuses the attachment row layout, with its left image hidden.
                val remainingImageView = (if (attachmentHeader != null) attachmentHeader?.findViewById<ImageView?>(
                    R.id.attachment_left_image
                ) else null)
                if (remainingImageView != null) {
                    remainingImageView.setVisibility(View.GONE)
                }

                val titleView =
                    (if (attachmentHeader != null) attachmentHeader?.findViewById<TextView?>(R.id.title) else null)
                // One attachment uses the singular string. Zero cannot reach here, so every other
                // count uses the plural string, each formatted with the count.
                if (attachmentCount == 1) {
                    if (titleView != null) {
                        titleView.setText(
                            context.getString(R.string.ticket_attachment_header_single)
                                .format(attachmentCount)
                        )
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText(
                            context.getString(R.string.ticket_attachment_header)
                                .format(attachmentCount)
                        )
                    }
                }
                attachmentsContainer.addView(attachmentHeader)
            } else {
                val titleView = attachmentHeader?.findViewById<TextView?>(R.id.title)
                if (attachmentCount == 1) {
                    if (titleView != null) {
                        titleView.setText(
                            context.getString(R.string.ticket_attachment_header_single)
                                .format(attachmentCount)
                        )
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText(
                            context.getString(R.string.ticket_attachment_header)
                                .format(attachmentCount)
                        )
                    }
                }
            }

            // Rows already inflated are rebound to the first min(existing, new) attachments with
            // listener code 1, instead of being inflated again.
            if (!attachmentViews.isEmpty()) {
                for (j in 0 until minOf(attachmentViews.size, content.attachments!!.size)) {
                    val i = attachmentViews.get(j)
                    val holder = attachmentHolders.get(j)
                    holder.bind(content.attachments!!.get(j))
                    i.setOnClickListener(
                        NotificationClickListener(
                            this, content, j, 1
                        )
                    )
                    i.setTag(attachmentTag)
                }
            }
            run {
                // Rows are inflated only for indices past those already held. Example: with 1
                // existing row and 3 attachments, index 0 is rebound above and indices 1 and 2 are
                // inflated here.
                for (k: Int in attachmentViews.size until content.attachments!!.size) {
                    val attachmentView =
                        LayoutInflater.from(context).inflate(
                            R.layout.item_ticket,
                            null as ViewGroup?
                        )!!
                    val holder =
                        AttachmentHolder(attachmentView, content.attachments!!.get(k))
                    // Adding at k keeps the holder index equal to the row index, since k always
                    // equals the current list size.
                    attachmentHolders.add(k, holder)
                    attachmentView.setOnClickListener(
                        NotificationClickListener(
                            this,
                            content,
                            k,
                            0
                        )
                    )
                    attachmentView.setTag(attachmentTag)
                    attachmentViews.add(attachmentView)
                    // Inserting at k places each new row at position k of the container. On the
                    // first bind this puts the rows ahead of the header, which was appended before
                    // them.
                    attachmentsContainer.addView(
                        attachmentView,
                        k
                    )
                    // New rows start hidden; setAttachmentsVisible at the end of bind shows them
                    // only when the item is expanded.
                    attachmentView.setVisibility(View.GONE)
                }
            }
        } else {
            attachmentsContainer.setVisibility(View.GONE)
        }
        // In the expanded state the WebView takes its full content height, and the title and
        // header are shown.
        if (content.expanded) {
            val lp = webView.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            webView.layoutParams = lp
            expandIcon.setVisibility(View.VISIBLE)
            titleView.setVisibility(View.VISIBLE)
            headerView.setVisibility(View.VISIBLE)
            setAttachmentsVisible(true)
            toggleView.setText(context.getResources().getString(R.string.see_less))
            applyConstraints(true)
            content.expanded = true
        } else {
            expandIcon.setVisibility(View.GONE)
            titleView.setVisibility(View.GONE)
            headerView.setVisibility(View.GONE)
            setAttachmentsVisible(false)
            val lp = webView.layoutParams
            // In the collapsed state the WebView is clipped to the collapsedHeight chosen above
            // for this item.
            lp.height = collapsedHeight
            webView.layoutParams = lp
            toggleView.setText(context.getResources().getString(R.string.see_more))

            applyConstraints(false)
            content.expanded = false
        }
    }

    /**
     * When visible is true, the tagged attachment rows are shown and the header is hidden; when
     * false, the reverse happens. The summary header therefore appears only while the individual
     * rows are hidden.
     */
    fun setAttachmentsVisible(visible: Boolean) {
        if (visible) {
            attachmentHeader?.setVisibility(View.GONE)
            for (view in attachmentViews) {
                if (view.getTag() == attachmentTag) {
                    view.setVisibility(View.VISIBLE)
                }
            }
        } else {
            attachmentHeader?.setVisibility(View.VISIBLE)
            for (view in attachmentViews) {
                if (view.getTag() == attachmentTag) {
                    view.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Rebuilds the root's constraints from its current ones. Expanding pins the attachment
     * container under the WebView and, when hasLink is set, the link row under the container;
     * collapsing removes both top anchors. Cloning first keeps every other constraint as it is.
     */
    fun applyConstraints(expand: Boolean) {
        val set = ConstraintSet()
        set.clone(rootLayout)

        if (expand) {
            set.connect(attachmentsContainer.getId(), ConstraintSet.TOP, webView.getId(), ConstraintSet.BOTTOM)
            if (hasLink) {
                set.connect(linkContainer.getId(), ConstraintSet.TOP, attachmentsContainer.getId(), ConstraintSet.BOTTOM)
            }
        } else {
            // 3 is the value of ConstraintSet.TOP, so these calls clear the top anchors that the
            // expand branch connects.
            set.clear(attachmentsContainer.getId(), 3)
            set.clear(linkContainer.getId(), 3)
        }
        set.applyTo(rootLayout)
    }
}
