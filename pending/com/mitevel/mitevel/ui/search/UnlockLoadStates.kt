package com.mitevel.mitevel.ui.search

// The unlock action PaginationFlowCollector emits: the user still has unlocks (load the document)
// or has none left (offer the subscription).
object NonEmptyLoadState

object EmptyLoadState
