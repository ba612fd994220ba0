package textutils

/** Cuts [text] to [maxLength] characters and marks the cut with an ellipsis; shorter text is returned as it is. */
fun ellipsize(maxLength: Int, text: String): String =
    if (text.length <= maxLength) text else text.take(maxLength).trimEnd() + "…"
