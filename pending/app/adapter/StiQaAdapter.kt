/*
 * Feeds a RecyclerView from a list of AdapterItem objects whose itemType, a number from 10 to 18,
 * picks both the holder built in onCreateViewHolder and the branch run in onBindViewHolder.
 * getItemViewType reads that type, RecyclerView hands it to onCreateViewHolder, and
 * onBindViewHolder casts the holder and item to the classes the type implies. Answer cells get
 * qaCellListener, content cells systemCellListener and the card cell addToQuestionListener as its
 * controller. removeItemById is the only shown method that changes the list, and it reports each
 * removal to RecyclerView.
 */
package app.adapter

import app.callbacks3.AnswerViewHolder
import app.callbacks3.CardViewHolder
import app.callbacks3.SimpleViewHolder
import app.callbacks3.TextViewHolder
import app.callbacks3.TextViewHolder2
import app.rating.ui.ClickHandler
import app.rating.ui.ContentViewHolder
import app.rating.ui.HeaderViewHolder
import app.text.IndexMath
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import app.item.AdapterItem
import app.sti.AnswerItem
import app.sti.StiMessage

class StiQaAdapter(
    context: Context,
    data: ArrayList<AdapterItem>,
    qaCellListener: StudentTutorInteractionFragment,
    addToQuestionListener: StudentTutorInteractionFragment,
    systemCellListener: StudentTutorInteractionFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * items is the very list passed as data, so changes the caller makes to it outside
     * removeItemById reach RecyclerView only through the caller's own notify calls.
     */
    private val items: ArrayList<AdapterItem>
    private val context: Context
    private val qaCellListener: StudentTutorInteractionFragment
    private val addToQuestionListener: StudentTutorInteractionFragment
    private val systemCellListener: StudentTutorInteractionFragment
    /**
     * screenName is fixed to STI_QAView and given to every AnswerViewHolder.
     */
    private val screenName: String

    init {
        this.context = context
        this.items = data
        this.qaCellListener = qaCellListener
        this.addToQuestionListener = addToQuestionListener
        this.systemCellListener = systemCellListener
        this.screenName = "STI_QAView"
    }

    /**
     * Scans from the start and returns the index of the first item whose itemId matches, or -1
     * when none does; with duplicate ids only the earliest position is found.
     */
    fun findPositionById(itemId: Long): Int {
        if (this.items.isEmpty()) {
            return -1
        }
        val size = this.items.size
        for (i in 0 until size) {
            if ((this.items.get(i) as AdapterItem).itemId == itemId) {
                return i
            }
        }
        return -1
    }

    fun getItem(i: Int): AdapterItem {
        return this.items.get(i) as AdapterItem
    }

    /**
     * Removes only the first item with the id, and an unknown id changes nothing and sends no
     * notification; notifyItemRemoved comes after removeAt so RecyclerView shifts later rows, e.g.
     * removing position 2 of 5 moves rows 3 and 4 to 2 and 3.
     */
    fun removeItemById(itemId: Long) {
        val position = this.findPositionById(itemId)
        if (position != -1) {
            this.items.removeAt(position)
            this.notifyItemRemoved(position)
        }

    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * The same number decides which holder is built and which bind branch runs, so an item whose
     * class does not fit its itemType, or a holder of another class, causes a ClassCastException
     * in onBindViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return this.getItem(i).itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (this.getItemViewType(i)) {
            // Types 10 and 11 are built and bound identically, with an AnswerViewHolder filled
            // from an AnswerItem.
            10 -> {
                val answerViewHolder = holder as AnswerViewHolder
                answerViewHolder.bind(this.getItem(i) as AnswerItem)
            }

            11 -> {
                val answerViewHolder = holder as AnswerViewHolder
                answerViewHolder.bind(this.getItem(i) as AnswerItem)
            }

            12 -> {
                val headerViewHolder = holder as HeaderViewHolder
                val stiMessage1 = this.getItem(i) as StiMessage
                headerViewHolder.titleView.setText(stiMessage1.title)
                headerViewHolder.subtitleView.setText(stiMessage1.subtitle)
            }

            13 -> {
                val contentViewHolder1 = holder as ContentViewHolder
                contentViewHolder1.bind(this.getItem(i) as StiMessage)
            }

            14 -> {
                val contentViewHolder = holder as ContentViewHolder
                contentViewHolder.bind(this.getItem(i) as StiMessage)
            }

            // Each bind attaches a fresh ClickHandler with argument 1 to the card, the same kind
            // of handler onCreateViewHolder already set, and reads nothing from the item.
            15 -> {
                val cardViewHolder = holder as CardViewHolder
                val clickHandler = ClickHandler(cardViewHolder, 1)
                cardViewHolder.cardView.setOnClickListener(clickHandler as View.OnClickListener)
            }

            16 -> {
                val textViewHolder1 = holder as TextViewHolder

                // IndexMath.buildSpannable receives the title length together with the formatted
                // text, e.g. 4 for the title Math, and its result becomes the title view's text.
                val stiMessage = this.getItem(i) as StiMessage
                val text: String = String.format(
                    "%s",
                    textViewHolder1.itemContext.getString(2131952916, stiMessage.title)
                )
                val spannableStringBuilder = IndexMath.buildSpannable(
                    stiMessage.title.length, text
                )
                textViewHolder1.titleView.text = spannableStringBuilder
                textViewHolder1.subtitleView.text = stiMessage.subtitle
            }

            // Type 17 only casts the holder, so a wrong holder class still throws, but nothing is
            // bound.
            17 -> holder as SimpleViewHolder

            18 -> {
                val textViewHolder2 = holder as TextViewHolder2
                val message = this.getItem(i) as StiMessage
                textViewHolder2.textView.text = message.subtitle
            }
        }
    }

    /**
     * i is a view type from getItemViewType, and each cell is inflated with parent but not
     * attached, leaving attachment to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(this.context)
        when (i) {
            10 -> {
                val view: View = inflater.inflate(2131558785, parent, false)
                return AnswerViewHolder(
                    this.context,
                    view,
                    this.screenName,
                    this.qaCellListener
                )
            }

            11 -> {
                val view: View = inflater.inflate(2131558785, parent, false)
                return AnswerViewHolder(
                    this.context,
                    view,
                    this.screenName,
                    this.qaCellListener
                )
            }

            12 -> {
                val view: View = inflater.inflate(2131558829, parent, false)
                return HeaderViewHolder(view)
            }

            // Types 13 and 14 use the same layout id and differ only in the boolean given to
            // ContentViewHolder, and both bind the same way.
            13 -> {
                val view: View = inflater.inflate(2131558792, parent, false)
                return ContentViewHolder(
                    this.context,
                    view,
                    true,
                    this.systemCellListener
                )
            }

            14 -> {
                val view: View = inflater.inflate(2131558792, parent, false)
                return ContentViewHolder(
                    this.context,
                    view,
                    false,
                    this.systemCellListener
                )
            }

            // The card holder keeps the inflated view as rootView and addToQuestionListener as
            // controller, and its cardView is found by id, so the cast throws if that view is not
            // a CardView.
            15 -> {
                val view: View = inflater.inflate(2131558441, parent, false)
                val cardViewHolder = CardViewHolder(view)
                cardViewHolder.rootView = view
                cardViewHolder.controller = this.addToQuestionListener
                val cardViewHolder2 = cardViewHolder
                val obj: View = view.findViewById(2131361874)
                cardViewHolder2.cardView = (obj as CardView)
                cardViewHolder2.cardView.setOnClickListener(ClickHandler(cardViewHolder, 1))
                return cardViewHolder
            }

            16 -> {
                val view: View = inflater.inflate(2131558820, parent, false)
                return TextViewHolder(this.context, view)
            }

            17 -> {
                val view: View = inflater.inflate(2131558560, parent, false)
                val simpleViewHolder = SimpleViewHolder(view)
                simpleViewHolder.rootView = view
                return simpleViewHolder
            }

            // Only the first looked-up TextView is stored on the holder, and onBindViewHolder
            // writes the message subtitle into it.
            18 -> {
                val view: View = inflater.inflate(2131558761, parent, false)
                val textViewHolder2 = TextViewHolder2(view)
                textViewHolder2.rootView = view
                val textViewHolder2x = textViewHolder2
                val obj: View = view.findViewById(2131363190)
                textViewHolder2x.textView = (obj as TextView)
                // The second text view is looked up and checked but not kept
                val obj2: View = view.findViewById(2131362904)
                obj2 as TextView
                return textViewHolder2
            }

            else -> {
                // Unknown view types get a ContentViewHolder with selectedKey set to Error;
                // onBindViewHolder has no branch for such types, so the cell stays unbound.
                val view: View = inflater.inflate(2131558792, parent, false)
                val contentViewHolder = ContentViewHolder(
                    this.context,
                    view,
                    false,
                    this.systemCellListener
                )
                val contentViewHolder2 = contentViewHolder
                contentViewHolder2.selectedKey = "Error"
                return contentViewHolder2 as RecyclerView.ViewHolder
            }
        }
    }
}
