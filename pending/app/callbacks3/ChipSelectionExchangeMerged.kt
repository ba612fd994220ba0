/*
 * Keeps one of four unrelated states in the untyped fields holder, selection and delegate, chosen
 * by constructor: an HTTP exchange (call, finder, codec), a step row (context, icon, title), a
 * chip group's checked ids (id-to-chip map, id set) or a per-slot change tracker (counts, states,
 * change flags). Each method casts those fields to what its own constructor stored, so using it on
 * an instance built another way throws at the cast. The shared flags selectable and didChipChange
 * mean something different in each mode.
 */
package app.callbacks3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.braintreepayments.api.C_2
import com.mitevel.mitevel.R
import com.google.android.material.chip.ChipGroup
import java.io.IOException
import java.util.Arrays

/**
 * Tracks the stream allocated for a single HTTP exchange.
 *
 */
class ChipSelectionExchange {
    var selectable = false
    /**
     * Set by trackFailure and consumeChanges; while true, consumeChanges returns null and
     * updateIcon shows the up arrow.
     */
    var didChipChange = false
    val holder: Any?
    val selection: Any?
    var delegate: Any? = null

    constructor(call: Yc.n_2, finder: Yc.h_2, codec: Zc.e_2) {
        this.holder = call
        this.selection = finder
        this.delegate = codec
    }

    /**
     * Binds the icon and the title found in [view] and shows [state] as the title.
     */
    constructor(
        view: LinearLayout,
        context: Context,
        state: String,
        activeColor: Int,
    ) {
        holder = context
        selection = view.findViewById<View>(R.id.drawable_icon) as AppCompatImageView
        val title = view.findViewById<View>(R.id.title) as TextView
        delegate = title
        title.text = state
        // Both flags are still false here, so the first render always shows arrow_down, whatever
        // activeColor is.
        updateIcon(activeColor)
    }

    constructor() {
        holder = HashMap<Int, c8.g_2>()
        selection = HashSet<Int>()
    }

    constructor(size: Int) {
        holder = LongArray(size)
        selection = BooleanArray(size)
        delegate = IntArray(size)
        // Slots start at count 0 and unchecked, so the first consumeChanges reports 1 for each
        // slot whose count has turned positive.
        Arrays.fill(holder as LongArray, 0L)
        Arrays.fill(selection as BooleanArray, false)
    }

    /**
     * Checks [chip], unchecking the currently checked one first.
     */
    fun checkChip(chip: c8.g_2): Boolean {
        val chipId = chip.id
        val checkedIds = selection as HashSet<Int>
        if (checkedIds.contains(chipId)) {
            return false
        }
        // In single-selection mode id is the checked chip, which is unchecked first: with {5}
        // checked, checking 7 leaves {7}. Otherwise id is -1, nothing is found unless a chip is
        // stored under -1, and checked chips accumulate.
        val previous = (holder as HashMap<Int, c8.g_2>)[id]
        if (previous != null) {
            uncheckChip(previous, false)
        }
        val added = checkedIds.add(chipId)
        if (!chip.isChecked) {
            chip.isChecked = true
        }
        return added
    }

    /**
     * Returns the ids of the checked chips in [group], in child order.
     */
    fun checkedChipIds(group: ViewGroup): ArrayList<Int> {
        // Walking the children gives layout order, not hash order; children that are not c8.g_2
        // are skipped.
        val checkedIds = HashSet(selection as HashSet<Int>)
        val result = ArrayList<Int>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is c8.g_2 && checkedIds.contains(child.id)) {
                result.add(child.id)
            }
        }
        return result
    }

    fun getConnection(): Yc.o_2 {
        return (delegate as Zc.e_2).h() as? Yc.o_2
            ?: throw IllegalStateException("no connection for CONNECT tunnels")
    }

    /**
     * Returns the single checked id, or -1 when there is none.
     */
    val id: Int
        get() {
            // When not selectable, -1 is returned even with ids checked; with several checked,
            // HashSet iteration order picks one.
            if (selectable) {
                val checkedIds = selection as HashSet<Int>
                if (checkedIds.isNotEmpty()) {
                    return checkedIds.iterator().next()
                }
            }

            return -1
        }

    /**
     * Returns the change flags of every slot once per pending update, or null when nothing is pending.
     */
    fun consumeChanges(): IntArray? {
        // Under the lock only one of two concurrent callers gets the array; the other sees
        // didChipChange and gets null.
        synchronized(this) {
            if (!selectable || didChipChange) {
                return null
            }

            val counts = holder as LongArray
            val states = selection as BooleanArray
            val changes = delegate as IntArray
            for (i in counts.indices) {
                // E.g. count 3 with state false gives 1, count 0 with state true gives 2, and an
                // unchanged state gives 0.
                val newChecked = counts[i] > 0L
                if (newChecked != states[i]) {
                    changes[i] = if (newChecked) 1 else 2 // add or remove
                } else {
                    changes[i] = 0 // no change
                }

                states[i] = newChecked
            }

            didChipChange = true
            selectable = false
            // The instance's own array is returned and overwritten by the next consume, so a
            // caller that keeps it should copy it.
            return changes
        }
    }

    /**
     * Passes a checked state change on to the chip group's listener.
     */
    fun notifyCheckedChange() {
        val listener = delegate as C_2?
        if (listener != null) {
            HashSet(selection as HashSet<Int>)
            val chipGroup = listener.c as ChipGroup
            val stateListener = chipGroup.h
            if (stateListener != null) {
                chipGroup.i.checkedChipIds(chipGroup)
                val owner = (stateListener as B3.e_2).c as ChipGroup
                if (owner.i.selectable) {
                    owner.checkedChipId
                    throw NullPointerException()
                }
            }
        }
    }

    @Throws(IOException::class)
    fun openResponseBody(response: Uc.S_2): Zc.h_2 {
        val codec = delegate as Zc.e_2
        // Any IOException is recorded by trackFailure and rethrown unchanged; newExchange does the
        // same.
        try {
            val contentType = Uc.S_2.b(response, "Content-Type")
            val contentLength = codec.j(response)
            val rawSource = codec.i(response)
            val source = Yc.g_2(this, rawSource, contentLength)
            return Zc.h_2(contentType, contentLength, kd.b_2.c(source))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    companion object {
        /**
         * Bit 2 of [flags] clears [callClosed], bit 4 clears [chipSelectionClosed].
         */
        @JvmStatic
        fun finishExchange(
            exchange: ChipSelectionExchange,
            callClosed: Boolean,
            chipSelectionClosed: Boolean,
            e: IOException?,
            flags: Int,
        ): IOException? {
            // Bits only force false: flags 2 clears callClosed, flags 6 clears both, flags 0
            // passes both on; note that h takes selectionDone before callDone.
            val callDone = if ((flags and 2) != 0) false else callClosed
            val selectionDone = if ((flags and 4) != 0) false else chipSelectionClosed
            if (e != null) {
                exchange.trackFailure(e)
            }
            return (exchange.holder as Yc.n_2).h(exchange, selectionDone, callDone, e)
        }
    }

    @Throws(IOException::class)
    fun newExchange(allowNull: Boolean): Uc.Q_2? {
        try {
            val result = (delegate as Zc.e_2).d(allowNull)

            // A non-null result gets this exchange stored in n; a null result passes through.
            result?.n = this

            return result
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(e: IOException) {
        // Marks this instance failed before reporting the error and the call to the codec's h()
        // result.
        didChipChange = true
        (this.delegate as Zc.e_2).h().h(holder as Yc.n_2, e)
    }

    /**
     * Unchecks [chip]; with [keepOne] the last checked chip stays checked.
     */
    fun uncheckChip(chip: c8.g_2, keepOne: Boolean): Boolean {
        val chipId = chip.id
        val checkedIds = selection as HashSet<Int>
        if (!checkedIds.contains(chipId)) {
            return false
        }
        // With keepOne and only this chip checked, it is forced back to checked, so this call
        // never empties the group.
        if (keepOne && checkedIds.size == 1 && checkedIds.contains(chipId)) {
            chip.isChecked = true
            return false
        }
        val removed = checkedIds.remove(chipId)
        if (chip.isChecked) {
            chip.isChecked = false
        }
        return removed
    }

    /**
     * Updates the icon and the title color.
     */
    fun updateIcon(color: Int) {
        val title = delegate as TextView
        val icon = selection as AppCompatImageView
        val context = holder as Context
        // didChipChange wins and shows arrow_up; else selectable picks blue for 3, loading for 4
        // and pink otherwise with a white title, and the unselectable case shows arrow_down.
        if (didChipChange) {
            icon.setImageDrawable(f1.b_2.e(context, R.drawable.arrow_up))
            title.setTextColor(f1.b_2.c(context, R.color.where_you_left_off_header))

            return
        }

        if (selectable) {
            when (color) {
                3 -> {
                    icon.setImageDrawable(f1.b_2.e(context, R.drawable.arrow_down_blue))
                }

                4 -> {
                    icon.setImageDrawable(f1.b_2.e(context, R.drawable.loading))
                }

                else -> {
                    icon.setImageDrawable(f1.b_2.e(context, R.drawable.arrow_down_pink))
                }
            }
            title.setTextColor(context.getResources().getColor(R.color.white))
        } else {
            icon.setImageDrawable(f1.b_2.e(context, R.drawable.arrow_down))
            title.setTextColor(f1.b_2.c(context, R.color.where_you_left_off_header))
        }
    }
}
