/*
 * Holds the bare route name strings that AicaDestinations builds its routes from.
 */
package com.mitevel.mitevel.ui.aica.navigation

internal object AicaScreens {
    const val AICA_CHAT = "aica_chat"
    const val VIEW_MORE_RESULTS = "view_more_results"
}
