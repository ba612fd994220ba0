/*
 * Requests an answer card for a search query and publishes it to ConfigStore2. The JSON
 * "answer_card" object is mapped into an AnswerCard, with source documents decoded and
 * de-duplicated by id. After the request, a cancelled coroutine returns early, leaving
 * streamEndedState false. Otherwise a non-blank tutor answer is stored, and an AI explanation may
 * be fetched in a separate job; any other result clears old results.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.readJsonBody
import com.mitevel.falcon.json
import com.mitevel.falcon.get
import com.mitevel.falcon.getBoolean
import com.mitevel.falcon.getLong
import com.mitevel.falcon.getString
import com.mitevel.falcon.htmlToText
import com.mitevel.falcon.API
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonPrimitive

suspend fun CoroutineScope.loadAnswerCard(query: String) {
    // Reset before the request; it is set back to true only if the coroutine is still active
    // afterwards.
    ConfigStore2.streamEndedState.value = false

    val params = SearchRequestParams(query = query)
    // A null response or unreadable body makes answerCard null, which later falls into the invalid
    // branch.
    val answerCard = API.postSearch("/api/v2/search/answer/", params = params)?.let { response ->
        response.readJsonBody()?.let { root ->
            val ac = root.get("answer_card")
            val questionType = ac.get("question_type").getString()
            val isUq = questionType.contains("user_questions")
            // A question type containing "user_questions" takes its id from question_id; any other
            // type uses db_filename.
            val typeId = if (isUq) ac.get("question_id").getLong() else ac.get("db_filename").getLong()

            // Source documents that cannot be decoded leave the list empty.
            var sourceDocs: List<AnswerCard.SourceDocument> = try {
                // convert JSON value back to data class
                json.decodeFromJsonElement(
                    ListSerializer(AnswerCard.SourceDocument.serializer()),
                    ac.get("source_documents"),
                )
            } catch (e: Throwable) {
                // Any decoding failure, of any throwable type, leaves the list empty rather than
                // failing the whole card.
                emptyList()
            }.let { docList ->
                val ids = mutableSetOf<Long>()
                // Set.add returns false for an id already seen, so only the first document per id
                // is kept: ids 5, 7, 5 keep the first two.
                docList.filter { info ->
                    // Drop dupes.
                    ids.add(info.id)
                }
            }

            val user = root.get("user_has_unlocks").getBoolean()
            // match_score falls back to 0.0 and ppo_id to null when the value is not a primitive
            // or does not parse as a number.
            AnswerCard(
                answer = ac.get("answer_html").getString(),
                source = if (ac.get("is_tutor_answered").getBoolean()) AnswerSource.Tutor else AnswerSource.Document,
                type = if (isUq) ContentType2.Question else ContentType2.Document,
                docTitle = ac.get("doc_title").getString(),
                explanation = ac.get("explanation_html").getString(),
                isUnlockedDocument = ac.get("is_unlocked").getBoolean(),
                matchScore = (ac.get("match_score") as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0,
                ppoId = (ac.get("ppo_id") as? JsonPrimitive)?.content?.toLongOrNull(),
                question = ac.get("question_html").getString().htmlToText(),
                queryType = questionType,
                sourceDocs = sourceDocs,
                sourceUrl = ac.get("source_url").getString(),
                typeId = typeId,
                userHasUnlocks = user,
            )
        }
    }

    // Stop processing if coroutine has been cancelled.
    if (!isActive) {
        ConfigStore2.logger.i { "getAnswerCard() job was cancelled before the network request returned. Query: $query" }
        // Returning here skips every state update below.
        return
    }

    ConfigStore2.streamEndedState.value = true

    // Only a card that has non-blank answer text and counts as a tutor answer is published.
    if (answerCard?.answer?.isNotBlank() == true && answerCard.isTutorAnswer) {
        ConfigStore2.answerCardState.value = answerCard
        ConfigStore2.suggestionsState.value = ConfigCompanion.Aica

        // Fetch the AI explanation in a new coroutine when the card allows it.
        if (answerCard.canFetchAiExplanation) {
            // Launched in the store's scope rather than the caller's, and the job is kept in
            // answerJob.
            ConfigStore2.answerJob = ConfigStore2.scope.launch {
                fetchAiExplanation(answerCard)
            }
        } else {
            ConfigStore2.logger.i { "Not fetching AI explanation for ${answerCard.question}" }
        }
        ConfigStore2.logger.i { "AnswerCard loaded for query: $query." }
    } else {
        ConfigStore2.logger.i { "Received invalid AnswerCard for query: $query." }
        // Reached for a null card, a blank answer or a non-tutor answer.
        ConfigStore2.clearOldResults(query)
    }
}
