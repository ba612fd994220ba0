/*
 * Carries one math-solver result, whose kind is chosen by comparing resultType with the
 * companion's type constants.
 */
package com.mitevel.mitevel.Models.MathSolver

class SymbolabResult {
    /**
     * Starts at -1, which matches none of the four type constants until a caller sets it.
     */
    var resultType = -1
    var title: String? = null
        get() = field
    var url: String? = null
        get() = field
    var displayText: String? = null
        get() = field
        set(displayText) {
            field = displayText
        }
    var originalQuery: String? = null
        get() = field
        set(query) {
            field = query
        }
    var solutionLatex: String? = null
        get() = field
        set(latex) {
            field = latex
        }

    companion object {
        const val QUESTION_TYPE = 1
        const val MATH_RESULT_TYPE = 2
        const val MATH_INPUT_TYPE = 3
        const val ASK_FOR_HELP_BUTTON_TYPE = 4
    }
}
