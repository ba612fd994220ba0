package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAItem

// Content type of a lazy list item; every item has the same (null) content type.
class AicaItemLookupAction(private val items: List<AICAItem>) : Function1<Int, Any?> {

    /**
     * The lookup still throws for an out-of-range index before the shared null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
