package com.mitevel.mitevel.Models

import com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO
import org.bson.types.ObjectId

data class RecentSearchObject(
    val id: ObjectId = ObjectId(),
    val text: String,
    val imagePath: String? = null,
    val isGeneratedByAi: Boolean = false
) {
    /**
     * id is not copied; only text, imagePath and isGeneratedByAi carry over to the record.
     */
    fun toRecentSearchDO(): RecentSearchDO {
        val rsdo = RecentSearchDO()
        rsdo.setText(text)
        rsdo.setImagePath(imagePath)
        rsdo.setGeneratedByAi(isGeneratedByAi)
        return rsdo
    }
}
