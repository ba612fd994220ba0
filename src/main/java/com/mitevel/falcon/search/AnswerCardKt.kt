/*
 * Builds an AnswerCard from a search-result JSON element, reading most fields from its nested
 * answer_card object and only userHasUnlocks from the top level. The question type picks both the
 * content type and which id field fills typeId, and source documents are decoded with the shared
 * json instance.
 */
@file:JvmName("AnswerCardKt")

package com.mitevel.falcon.search

import com.mitevel.falcon.get
import com.mitevel.falcon.getBoolean
import com.mitevel.falcon.getDouble
import com.mitevel.falcon.json
import com.mitevel.falcon.getLong
import com.mitevel.falcon.getLongOrNull
import com.mitevel.falcon.getString
import com.mitevel.falcon.htmlToText
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

fun JsonElement.toAnswerCard(): AnswerCard {

    val questionType = this["answer_card"]["question_type"].getString()

    // A prefix match, so "user_questions" or any longer type starting with it gives Question keyed
    // by question_id; every other value gives Document keyed by db_filename.
    val (contentType, typeId) = if (questionType.startsWith("user_questions")) {
        ContentType.Question to this["answer_card"]["question_id"].getLong()
    } else {
        ContentType.Document to this["answer_card"]["db_filename"].getLong()
    }

    return AnswerCard(
        answer = this["answer_card"]["answer_html"].getString(),
        answerSource = if (this["answer_card"]["is_tutor_answered"].getBoolean()) {
            AnswerCard.AnswerSource.Tutor
        } else {
            AnswerCard.AnswerSource.Document
        },
        contentType = contentType,
        documentTitle = this["answer_card"]["doc_title"].getString(),
        explanation = this["answer_card"]["explanation_html"].getString(),
        isUnlocked = this["answer_card"]["is_unlocked"].getBoolean(),
        matchScore = this["answer_card"]["match_score"].getDouble(),
        ppoId = this["answer_card"]["ppo_id"].getLongOrNull(),
        question = this["answer_card"]["question_html"].getString().htmlToText(),
        questionType = questionType,
        sourceDocuments = try {
            // Entries are deduplicated by id, keeping the first, so ids [3, 5, 3] become [3, 5].
            json.decodeFromJsonElement<List<AnswerCard.SourceDocument>>(
                json.serializersModule.serializer(),
                this["answer_card"]["source_documents"]
            ).distinctBy { it.id }
        } catch (ex: Throwable) {
            // Catching Throwable means any decoding failure leaves the card with no source
            // documents rather than aborting the whole conversion.
            emptyList()
        },
        sourceURL = this["answer_card"]["source_url"].getString(),
        typeId = typeId,
        userHasUnlocks = this["user_has_unlocks"].getBoolean()
    )
}
