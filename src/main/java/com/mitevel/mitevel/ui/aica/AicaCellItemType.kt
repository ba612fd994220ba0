package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

// Items have no content type; the lookup only checks that the index is valid.
class AicaCellItemType (
    private val items: List<AICAMessageResult>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // Every index yields null, so all items share one content type.
        return null
    }
}
