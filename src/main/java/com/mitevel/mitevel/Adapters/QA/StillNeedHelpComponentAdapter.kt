/*
 * Shows one fixed cell with an ask-tutors button in a RecyclerView and passes each tap on that
 * button to the listener given in the constructor.
 */
package com.mitevel.mitevel.Adapters.QA

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.R

class StillNeedHelpComponentAdapter(
    var listener: OnInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StillNeedHelpViewHolder(var view: View) : RecyclerView.ViewHolder(view)


    interface OnInteractionListener {
        fun onAskTutorButtonClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.still_need_help_cell_combined_entry, parent, false)

        // The click handler is attached once, when the cell is created, and reads the listener
        // property at tap time, so assigning a new listener later also affects cells already on
        // screen.
        v.findViewById<Button>(R.id.ask_tutors_button).setOnClickListener {
            listener.onAskTutorButtonClicked()
        }

        return StillNeedHelpViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count is fixed at one row, whatever the data.
        return 1
    }

    /**
     * Left empty because the cell shows no per-item data to update.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }



}
