/*
 * Signals a completed payment for a question, labelled with a log tag.
 */
package com.mitevel.mitevel.Models.Events

class BraintreePaymentCompletedEvent(var logtag: String, var questionId: Long)
