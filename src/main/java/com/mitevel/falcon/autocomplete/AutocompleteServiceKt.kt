@file:JvmName("AutocompleteServiceKt")

package com.mitevel.falcon.autocomplete

/** delay for autocomplete data fetch in milliseconds */
internal const val AUTOCOMPLETE_FETCH_DELAY_MILLIS = 300L
