/*
 * Declares two no-argument hooks, loading and loaded, for an implementer to define.
 */
package com.mitevel.mitevel.Activities.Documents

interface NewDocumentPreviewActivityHandler {
    fun loading()
    fun loaded()
}
