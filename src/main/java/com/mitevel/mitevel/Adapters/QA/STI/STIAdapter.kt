/*
 * RecyclerView adapter that shows a list of STICellInterface items as different cells, chosen by
 * each item's itemType. onCreateViewHolder maps that type to a layout and holder class, and
 * onBindViewHolder maps the same type to a cast and a setUpUI call, so the two when blocks must
 * stay in step. The data list is held by reference, so changes made to it elsewhere need their own
 * notify calls; only removeItemByIdAndNotify changes it and notifies here. Each listener given to
 * the constructor is passed only to the holders that take it.
 */
package com.mitevel.mitevel.Adapters.QA.STI

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.Intefaces.STI.STICellInterface
import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.Models.AAQ.STI.STIQuestionAnswer
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewClass.STI.AddToMyQuestionCell
import com.mitevel.mitevel.ViewClass.STI.DottedLineSeparatorCell
import com.mitevel.mitevel.ViewClass.STI.QuestionCellView
import com.mitevel.mitevel.ViewClass.STI.QuestionResolvedCell
import com.mitevel.mitevel.ViewClass.STI.TutorAnsweringCell
import com.mitevel.mitevel.ViewClass.SystemOrTutorMessageCell
import com.mitevel.mitevel.ViewClass.UserCellView

class STIAdapter(var context: Context,
                 var data : MutableList<STICellInterface>,
                 var screenName : String,
                 var qaCellListener : QuestionCellView.QuestionAnswerCellInteractionListener,
                 val addToQuestionListener : AddToMyQuestionCell.CellInteractionListener,
                 val systemCellListener : SystemOrTutorMessageCell.InteractionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    // View types as returned by STICellInterface.getItemType()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)

        // A type not listed below still gets a message holder, with errorMessage set to "Error",
        // so creation does not throw; onBindViewHolder has no branch for such a type, so that
        // holder is left as created.
        return when(viewType){

            12 -> {
                val view = inflater.inflate(R.layout.user_cell, parent, false)

                UserCellView(view)
            }

            13 -> {
                val view = inflater.inflate(R.layout.system_or_tutor_message_cell, parent, false)

                // Types 13 and 14 use the same layout, holder class and listener and differ only
                // in the boolean passed to the holder.
                SystemOrTutorMessageCell(context, view, true, systemCellListener)
            }

            14 -> {
                val view = inflater.inflate(R.layout.system_or_tutor_message_cell, parent, false)

                SystemOrTutorMessageCell(context, view, false, systemCellListener)
            }

            16 -> {
                val view = inflater.inflate(R.layout.tutor_answering_cell, parent, false)
                TutorAnsweringCell(context, view)
            }

            17 -> {
                val view = inflater.inflate(R.layout.dotted_line_separator, parent, false)
                DottedLineSeparatorCell(view)
            }

            15 -> {
                val view = inflater.inflate(R.layout.add_to_my_question_cell, parent, false)
                // This is the only holder given addToQuestionListener, and its binding takes no
                // item data.
                AddToMyQuestionCell(view, context, addToQuestionListener)
            }

            18 -> {
                val view = inflater.inflate(R.layout.question_resolved_cell, parent, false)
                QuestionResolvedCell(view)
            }

            10 -> {
                val view = inflater.inflate(R.layout.sti_question_cell, parent, false)
                // Types 10 and 11 build the same QuestionCellView with screenName and
                // qaCellListener, and both are bound to an STIQuestionAnswer.
                QuestionCellView(context, view, screenName, qaCellListener)
            }


            11 -> {
                val view = inflater.inflate(R.layout.sti_question_cell, parent, false)
                QuestionCellView(context, view, screenName, qaCellListener)
            }

            else ->{
                val view = inflater.inflate(R.layout.system_or_tutor_message_cell, parent, false)
                val errorCell =  SystemOrTutorMessageCell(context, view, false, systemCellListener)
                errorCell.errorMessage = "Error"
                errorCell
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each branch casts the holder and the item without a check, so an item whose itemType
        // does not fit its class throws ClassCastException; for example, type 12 on an item that
        // is not an STIMessage.
        when(getItemViewType(position)){

            12 -> {
                val userCell = holder as UserCellView
                userCell.setUpUI(getObjectAtPosition(position) as STIMessage)
            }

            13 -> {
                val systemCell = holder as SystemOrTutorMessageCell
                systemCell.setUpUI(getObjectAtPosition(position) as STIMessage)
            }

            14 -> {
                val systemCell = holder as SystemOrTutorMessageCell
                systemCell.setUpUI(getObjectAtPosition(position) as STIMessage)
            }

            16 -> {
                val cell = holder as TutorAnsweringCell
                cell.setUpUI( getObjectAtPosition(position) as STIMessage )
            }

            15 -> {
                val addQuestionCellView = holder as AddToMyQuestionCell
                addQuestionCellView.setUpUI()
            }

            18 -> {
                val questionResolvedCell = holder as QuestionResolvedCell
                questionResolvedCell.setUpUI( getObjectAtPosition(position) as STIMessage )
            }

            10 -> {
                val qaCellView = holder as QuestionCellView
                qaCellView.setUpUI( getObjectAtPosition(position) as STIQuestionAnswer )
            }

            11 -> {
                val qaCellView = holder as QuestionCellView
                qaCellView.setUpUI( getObjectAtPosition(position) as STIQuestionAnswer )
            }

            17 -> {
                val separator = holder as DottedLineSeparatorCell
                separator.setUpUI()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item itself, so holders are recycled only between items with the
        // same itemType.
        return data[position].itemType
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun getObjectAtPosition( position : Int ) : STICellInterface{
        return data[position]
    }

    fun removeItemByIdAndNotify( id : Long ){
        // Only the first item with this id is removed; if none matches, the position is -1 and
        // neither the list nor the view changes.
        val position : Int = getItemPositionById( id )

        if( position != -1 ){
            data.removeAt( position )
            // Notifying only this position lets the RecyclerView animate the removal and shift the
            // later rows without rebinding every row.
            notifyItemRemoved( position )
        }
    }

    fun getItemPositionById( id: Long ) : Int {
        if( data.isEmpty() )
            return -1

        // Linear scan in list order; for ids [5, 7, 7], searching 7 returns 1.
        for( i in data.indices )
            if( data[i].itemId == id ){
                return i
            }

        return -1
    }
}
