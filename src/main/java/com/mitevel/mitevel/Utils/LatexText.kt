package com.mitevel.mitevel.Utils

/**
 * Readies text for loadLatexText's `javascript:updateText("...")` call: backslashes, quotes and
 * line breaks are escaped so the JavaScript string holds the text as written, LaTeX commands
 * included.
 */
fun String.normalizeForLatex(): String =
    replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\r", "")
        .replace("\n", "\\n")

/**
 * Readies text for LatexTextView's Markwon LaTeX plugin, which reads only `$$` delimiters: the
 * `\( \)` and `\[ \]` delimiters become `$$`.
 */
fun normalizeForLatexTextView(text: String): String =
    text.replace("\\(", "$$").replace("\\)", "$$").replace("\\[", "$$").replace("\\]", "$$")
