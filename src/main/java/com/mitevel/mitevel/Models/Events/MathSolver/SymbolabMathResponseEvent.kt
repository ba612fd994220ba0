/*
 * Carries the result of a math-solver request for a named screen. The two-argument constructor
 * leaves the four optional fields null, so readers must null-check them.
 */
package com.mitevel.mitevel.Models.Events.MathSolver

import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse

class SymbolabMathResponseEvent(var screenName: String, var success: Boolean) {

    var questionId: Long? = null
    var response: SymbolabMathSolverResponse? = null
    var isBookmarked: Boolean? = null
    var OCRText: String? = null

    /**
     * Calls the primary constructor first, then copies each remaining argument into its field,
     * nulls included.
     */
    constructor(
        screenName: String,
        success: Boolean,
        response: SymbolabMathSolverResponse?,
        questionId: Long?,
        OCRText: String?,
        isBookmarked: Boolean?
    ) : this(screenName, success) {
        this.response = response
        this.isBookmarked = isBookmarked
        this.questionId = questionId
        this.OCRText = OCRText
    }
}
