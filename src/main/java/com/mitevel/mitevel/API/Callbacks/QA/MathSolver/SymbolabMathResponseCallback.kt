/*
 * Holds the context of a Symbolab math-solver request and echoes it back in a
 * SymbolabMathResponseEvent on the default EventBus when the call ends. The context is the screen
 * name and, optionally, the question id, OCR text and bookmark flag. A 2xx reply carries the
 * decoded body, and a non-2xx or null reply carries null with the same context.
 */
package com.mitevel.mitevel.API.Callbacks.QA.MathSolver

import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse
import com.mitevel.mitevel.Models.Events.MathSolver.SymbolabMathResponseEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SymbolabMathResponseCallback : Callback<SymbolabMathSolverResponse> {
    var screenName: String
    /**
     * These three stay null when the one-argument constructor is used.
     */
    var questionId: Long? = null
    var OCRText:String? = null
    var isBookmarked:Boolean? = null

    constructor(screenName: String) {
        this.screenName = screenName
    }

    /**
     * The ocrText argument is stored as OCRText.
     */
    constructor(screenName: String, ocrText:String, questionId: Long, isBookmarked: Boolean){
        this.screenName = screenName
        this.questionId = questionId
        this.isBookmarked = isBookmarked
        OCRText = ocrText
    }
    override fun onResponse(call: Call<SymbolabMathSolverResponse>?, response: Response<SymbolabMathSolverResponse>?) {
        if (response != null && response.isSuccessful) {
            EventBus.getDefault().post(SymbolabMathResponseEvent(screenName, true, response.body(), questionId, OCRText, isBookmarked))
        } else {
            EventBus.getDefault().post(SymbolabMathResponseEvent(screenName, false, null, questionId, OCRText, isBookmarked))
        }
    }

    override fun onFailure(call: Call<SymbolabMathSolverResponse>?, throwable: Throwable?) {
        // Network failures use the two-argument event, so the stored question id, OCR text and
        // bookmark flag are not passed on here, unlike the non-2xx branch.
        EventBus.getDefault().post(SymbolabMathResponseEvent(screenName, false))
    }
}
