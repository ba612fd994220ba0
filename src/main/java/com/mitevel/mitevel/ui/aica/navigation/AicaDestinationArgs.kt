/*
 * Holds the argument key that the chat route uses for its query placeholder.
 */
package com.mitevel.mitevel.ui.aica.navigation

object AicaDestinationArgs {
    const val QUERY = "query"
}
