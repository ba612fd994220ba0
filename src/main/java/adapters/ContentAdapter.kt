/*
 * Shows one of three kinds of rows, chosen once by the constructor: type 0 shows page images from
 * a list of source strings, type 1 shows QA thread comments, and any other type shows card-type
 * icons from an array. The type field is read by getItemCount, onCreateViewHolder and
 * onBindViewHolder to decide both how the untyped data field is cast and which holder class is
 * created and bound, so the three branches must stay in step. The type constructor starts with an
 * empty list that setComments fills, while the array constructor fixes the items when the adapter
 * is built.
 */
package adapters


import app.qa.thread.LayoutHolder
import app.text.ImageViewHolder
import app.util2.loadImage

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.braintreepayments.cardform.utils.SelectableCardType

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.DocumentPageItemBinding
import com.mitevel.mitevel.databinding.QaThreadItemBinding

/**
 * Universal adapter class for page elements
 * Contains cases for pages, QA thread comments, and image items
 */
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by a constructor and read by every override to pick the cast of data and the holder
     * class.
     */
    val type: Int
    /**
     * An ArrayList for types 0 and 1, and an Array<SelectableCardType> otherwise; it is declared
     * as Any so both constructors can assign it.
     */
    val data: Any

    /**
     * Type initializer for empty content adapter
     * @param type Type to use
     */
    constructor(type: Int) {
        this.type = type

        // Starts empty, so getItemCount returns 0 until setComments fills it.
        data = ArrayList<Any>()
    }

    /**
     * Type initializer for image items
     * @param indices Items to show
     */
    constructor(indices: Array<SelectableCardType>) {
        // Any type other than 0 or 1 is read as Array<SelectableCardType> in every branch below.
        type = 2

        data = indices
    }

    /**
     * Set the comments to show in this adapter
     * @param comments Comments to show
     */
    fun setComments(comments: List<QAThreadObject>) {
        // Valid only for adapters built with the type constructor. An Array<SelectableCardType> backing
        // store makes this cast throw ClassCastException.
        val data = data as ArrayList<QAThreadObject>

        // Clearing first makes the list match comments exactly, so two calls with the same list
        // still show each comment once, and an empty list empties the adapter.
        data.clear()
        data.addAll(comments)

        // The whole list is refreshed because no per-item change positions are tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The when below covers every type through its else branch, so -1 never reaches the
        // return.
        var count = -1

        when (type) {
            0 -> {
                count = (data as ArrayList<String>).size
            }
            1 -> {
                count = (data as ArrayList<QAThreadObject>).size
            }
            else -> {
                count = (data as Array<SelectableCardType>).size
            }
        }

        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val pageHolder = holder as PageViewHolder
                val pageSrc = (data as ArrayList<String>)[position]

                pageHolder.binding.ivPage.loadImage(pageSrc)
            }
            1 -> {
                val layoutHolder = holder as LayoutHolder
                val comment = (data as ArrayList<QAThreadObject>)[position]
                val binding = layoutHolder.binding
                // Only the exact value "user-reply" gets the reply tag; any other value, including
                // null, is labelled as a comment.
                val isReply = comment.type == "user-reply"
                val context = binding.root.context

                binding.tvUserTag.text = if (isReply) context.getString(R.string.tag_reply) else context.getString(
                    R.string.tag_comment
                )

                binding.tvUserName.text = comment.userName
                // Compact mode separates block-level HTML elements with single line breaks.
                binding.tvComment.text = Html.fromHtml(comment.answer, Html.FROM_HTML_MODE_COMPACT)

                // Holders are recycled, so a null picture must set the default photo explicitly,
                // or the row would keep the previous commenter's image.
                if (comment.userProfilePicture == null) binding.ivProfile.setImageResource(R.drawable.default_profile_photo)
                comment.userProfilePicture?.let {
                    binding.ivProfile.loadImage(it, R.drawable.default_profile_photo)
                }
            }
            else -> {
                val viewHolder = holder as ImageViewHolder
                val item = (data as Array<SelectableCardType>)[position]

                viewHolder.icon.setImageResource(item.cardType.frontResource)
                viewHolder.icon.contentDescription = item.cardType.toString()

                // Disabled card types are dimmed to alpha 80 out of 255. Enabled ones are reset to
                // 255 so that a recycled holder does not stay dimmed.
                if (item.isDisabled) {
                    viewHolder.icon.imageAlpha = 80
                } else {
                    viewHolder.icon.imageAlpha = 255
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, and the adapter's single type decides the layout for every row.
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.document_page_item, parent, false)
                // Checks that the page image view exists before binding, and throws with its
                // resource name if it does not.
                val pageView = ViewBindings.findChildViewById<View>(view, R.id.iv_page) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_page))
                val binding = DocumentPageItemBinding.bind(view)

                PageViewHolder(binding)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.qa_thread_item, parent, false)
                // Id of the first required child view that is checked and not found
                var missingId = R.id.cl_comment

                // Each required child is checked in order, and missingId is moved forward before
                // each check, so the throw names the first view that failed. For example, if
                // cl_comment and cv_profile are found but iv_profile is not, missingId is
                // iv_profile at the throw.
                if ((ViewBindings.findChildViewById<View>(view, R.id.cl_comment) as ConstraintLayout?) != null) {
                    missingId = R.id.cv_profile

                    if ((ViewBindings.findChildViewById<View>(view, R.id.cv_profile) as CardView?) != null) {
                        missingId = R.id.iv_profile
                        val profileView = ViewBindings.findChildViewById<View>(view, R.id.iv_profile) as ImageView?

                        if (profileView != null) {
                            missingId = R.id.tv_comment
                            val commentView = ViewBindings.findChildViewById<View>(view, R.id.tv_comment) as TextView?

                            if (commentView != null) {
                                missingId = R.id.tv_user_name
                                val userNameView = ViewBindings.findChildViewById<View>(view, R.id.tv_user_name) as TextView?

                                if (userNameView != null) {
                                    missingId = R.id.tv_user_tag
                                    val tagView = ViewBindings.findChildViewById<View>(view, R.id.tv_user_tag) as TextView?

                                    if (tagView != null) {
                                        val binding = QaThreadItemBinding.bind(view)

                                        // Reached only when all six views exist; a null at any
                                        // level falls through to the throw below.
                                        return LayoutHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }

                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Card icons are inflated from text_page_item and wrapped in ImageViewHolder,
                // which supplies the icon view used when binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.text_page_item, parent, false)

                ImageViewHolder(view)
            }
        }
    }
}
