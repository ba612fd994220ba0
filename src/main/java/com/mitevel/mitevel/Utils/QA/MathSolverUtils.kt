package com.mitevel.mitevel.Utils.QA

object MathSolverUtils {
    /**
     * Removes occurrences of {backslash, backslash, text, { } }
     * The is for rendering purposes otherwise it will render that text
     * Also we replace < and > with html entities and collapse double backslashes into one
     *
     * @return the cleaned up latex
     */
    fun cleanUpLatex(latex: String): String {
        if (latex.isBlank()) return latex
        // The order matters: the literal \\text{ } is removed before double backslashes collapse.
        // For example, a<\\text{ }b becomes a&lt;b.
        return latex.replace("\\\\text{ }", "")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\\\\", "\\")
    }
}
