/*
 * Runs one callback whose behavior is chosen by the integer type fixed at construction. invoke
 * casts its argument to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Type 0 returns a styled LatexTextView and types 1 to 3 show a short toast.
 * Type 4 logs an event, stores the document id in the session and opens the document, and type 5
 * opens URL-tagged items. Any other type handles an activity result. The second constructor does
 * not keep its view model and always fixes type 4.
 */
package com.mitevel.mitevel.ui.Components

import activityresult.LauncherResult
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Utils.Views.LatexTextView
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel
import com.mitevel.falcon.search.SearchSuggestion
import documents.RelatedDocument
import navigation.Navigator
import textunit.TextUnits
import unitvalue.TextUnitValues

class ComponentClickHandler : Function1<Any, Any> {
    /**
     * Selects the branch in invoke: 0 through 5 each have their own branch, and every other value
     * is treated as an activity-result callback.
     */
    private val type: Int
    private val context: Context

    constructor(context: Context, type: Int) {
        this.type = type
        this.context = context
    }

    constructor(viewModel: RelatedDocumentsViewModel, context: Context) {
        this.type = 4
        this.context = context
    }

    override fun invoke(param: Any): Any {
        if (type == 0) {
            param as Context
            val latexTextView: TextView = LatexTextView(context)
            // MyApplication.typeface must be set before any type 0 call, or the !! throws.
            val typeface = MyApplication.typeface!!
            latexTextView.setTypeface(
                typeface
            )
            latexTextView.setTextSize(TextUnitValues.valueOf(TextUnits.sp(14)))
            // Keeps the line-height multiplier at 1.0 and adds 24sp to each line.
            latexTextView.setLineSpacing(TextUnitValues.valueOf(TextUnits.sp(24)), 1.0f)
            latexTextView.setTextColor(
                context
                    .getResources()
                    .getColor(2131099885)
            )
            return latexTextView
        } else if (type == 1) {
            val context = this.context
            val aicaMsgClass = param as AICAMessageResult
            Toast.makeText(
                context,
                "rewrite " + aicaMsgClass.answer.value,
                0
            ).show()
            // Side-effect branches return Unit so the Function1<Any, Any> contract still yields a
            // value; only type 0 returns a view.
            return Unit
        } else if (type == 2) {
            val context = this.context
            val msgResult = param as AICAMessageResult
            Toast.makeText(
                context,
                "more explanation for " + msgResult.answer.value,
                0
            ).show()
            return Unit
        } else if (type == 3) {
            val context = this.context
            val suggestion = param as SearchSuggestion
            Toast.makeText(
                context,
                "Clicked on " + suggestion.text,
                0
            ).show()
            return Unit
        } else if (type == 4) {
            val document = param as RelatedDocument
            MyApplication.analyticsManager!!.logSimpleEvent("New Document Preview - Related Document Tapped")
            SessionInfo.get().setDocumentId(document.id)

            Navigator.openDocument(
                context,
                document.id
            )
            return Unit
        } else if (type == 5) {
            val item = param as androidx.compose.ui.text.f_2<*>
            // Only items whose d equals "URL" open, and any other tag does nothing; for URL items,
            // a must hold a String or the cast throws.
            if (item.d == "URL") {
                Navigator.openUrl(
                    context,
                    item.a as String,
                    null
                )
            }
            return Unit
        } else {
            val result = param as LauncherResult
            // -1 is Activity.RESULT_OK, so cancelled or other result codes do nothing.
            if (result.resultCode == -1) {
                Navigator.onResultOk(context)
            }
            return Unit
        }
    }
}
