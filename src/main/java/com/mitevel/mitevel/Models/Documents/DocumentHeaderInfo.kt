/*
 * Carries a document's answer count and whether it has solutions.
 */
package com.mitevel.mitevel.Models.Documents

data class DocumentHeaderInfo(val answerCount: Int, val hasSolutions: Boolean)
