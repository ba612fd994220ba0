/*
 * Models a recent search entry and converts it into its database record.
 */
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
     * Copies text, image path and AI flag onto a new RecentSearchDO; the id is not carried over.
     */
    fun toRecentSearchDO(): RecentSearchDO {
        val recentSearchDO = RecentSearchDO()
        recentSearchDO.setText(text)
        recentSearchDO.setImagePath(imagePath)
        recentSearchDO.setGeneratedByAi(isGeneratedByAi)
        return recentSearchDO
    }
}
