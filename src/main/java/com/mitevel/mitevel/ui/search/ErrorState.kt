package com.mitevel.mitevel.ui.search

/**
 * Result emitted when an error occurs.
 * @param code The error code if available, null otherwise.
 * @param msg The error message if available, null otherwise.
 */
data class ErrorState(val code: Int?, val msg: String?) : ChatThreadResult() {
    /**
     * Null fields print as "null", e.g. Error(code=null, msg=null).
     */
    override fun toString(): String = "Error(code=$code, msg=$msg)"
}
