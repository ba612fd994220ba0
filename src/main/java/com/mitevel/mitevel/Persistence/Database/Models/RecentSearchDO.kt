/*
 * Realm-persisted record of one recent search: an ObjectId, the search text, an optional image
 * path and a flag for AI-generated entries. Fields are private behind explicit getters and
 * setters. toRecentSearchObject copies the text, path and flag into a RecentSearchObject and
 * leaves the id out.
 */
package com.mitevel.mitevel.Persistence.Database.Models

import io.realm.RealmObject
import com.mitevel.mitevel.Models.RecentSearchObject
import org.bson.types.ObjectId

open class RecentSearchDO: RealmObject() {

    private lateinit var id: ObjectId

    private lateinit var text: String

    private var imagePath: String? = null

    private var isGeneratedByAi : Boolean = false

    /**
     * Gives every new instance a fresh ObjectId and empty text, so the lateinit fields are set
     * before any getter runs.
     */
    init {
        id = ObjectId()
        text = ""
    }

    fun getId() = id
    fun setId(recentSearchId: ObjectId) { this.id = recentSearchId }

    fun getText() = text
    fun setText(text: String) { this.text = text }

    fun getImagePath() = imagePath
    fun setImagePath(imagePath: String?) { this.imagePath = imagePath }

    fun isGeneratedByAi() = isGeneratedByAi
    fun setGeneratedByAi(isAiSuggestion: Boolean) { this.isGeneratedByAi = isAiSuggestion }

    fun toRecentSearchObject(): RecentSearchObject {
        return RecentSearchObject(text = getText(), imagePath = getImagePath(), isGeneratedByAi = isGeneratedByAi())
    }
}
