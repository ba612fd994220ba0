/*
 * Builds the full AICA route patterns from the screen names in AicaScreens and the argument keys
 * in AicaDestinationArgs.
 */
package com.mitevel.mitevel.ui.aica.navigation

object AicaDestinations {
    /**
     * Resolves to aica_chat?query={query}, so the query argument is carried as a URL-style query
     * parameter.
     */
    const val AICA_CHAT_ROUTE = "${AicaScreens.AICA_CHAT}?${AicaDestinationArgs.QUERY}={${AicaDestinationArgs.QUERY}}"
    const val VIEW_MORE_ROUTE = AicaScreens.VIEW_MORE_RESULTS
}
