package com.mitevel.falcon.autocomplete

import co.touchlab.kermit.Logger

import com.mitevel.falcon.API
import com.mitevel.falcon.getOrNull
import com.mitevel.falcon.json
import com.mitevel.falcon.launchWithLock
import com.mitevel.falcon.newCoroutineScope
import com.mitevel.falcon.toJsonElementOrNull

import io.ktor.client.call.body
import io.ktor.http.Parameters

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Holds the latest school and course suggestions as state flows. Each new query cancels the
 * pending fetch of the same kind.
 */
class AutocompleteService {

    private val scope = newCoroutineScope()

    private val log = Logger.withTag(this::class.simpleName!!)

    private val mutex = Mutex()

    private val _schoolSuggestions = MutableStateFlow(listOf<SchoolSuggestion>())
    val schoolSuggestions = _schoolSuggestions.asStateFlow()
    private var schoolSuggestionsJob: Job? = null

    fun getSchoolSuggestions(query: String) {
        scope.launchWithLock(mutex) {

            // we use a lock and a job here together so that any previous fetch is canceled ASAP to prevent race conditions,
            // and we only allow one of them to run at a time.
            schoolSuggestionsJob?.cancel()

            // A blank query clears the list at once and starts no fetch.
            if (query.isBlank()) {
                _schoolSuggestions.value = emptyList()
                return@launchWithLock
            }

            // The fetch runs in its own job, so the locked block only cancels and replaces the
            // previous job. The request itself is not made under the mutex.
            schoolSuggestionsJob = scope.launch {

                // ensure we are not fetching multiple results consistently,
                // only fetch after some timeout
                delay(AUTOCOMPLETE_FETCH_DELAY_MILLIS)

                // Cancellation also stops a job during its delay. With 300 ms, typing "ma" then
                // "mat" 100 ms apart cancels the first job before it sends, so only "mat" is
                // requested.
                API.get(
                    relativePath = "/api/v1/schools/",
                    parameters = Parameters.build {
                        append("q", query)
                    }
                )?.let { response ->
                    try {
                        response.body<List<SchoolSuggestion>>()
                    } catch (e: Throwable) {
                        Logger.e(e) { "$response cannot be decoded to ${List::class.qualifiedName}" }
                        null
                    }
                }
                    ?.also {
                        // A job canceled after its request finished must not overwrite the results
                        // of a newer query.
                        if (isActive) {
                            _schoolSuggestions.value = it
                            log.i { "${_schoolSuggestions.value.size} school suggestions loaded for query: $query" }
                        }
                    }
            }
        }
    }


    private val _courseSuggestions = MutableStateFlow(listOf<CourseSuggestion>())
    val courseSuggestions = _courseSuggestions.asStateFlow()
    private var courseSuggestionsJob: Job? = null

    fun getCourseSuggestions(query: String, schoolId: Long) {
        scope.launchWithLock(mutex) {

            // we use a lock and a job here together so that any previous fetch is canceled ASAP to prevent race conditions,
            // and we only allow one of them to run at a time.
            courseSuggestionsJob?.cancel()

            if (query.isBlank()) {
                _courseSuggestions.value = emptyList()
                return@launchWithLock
            }

            courseSuggestionsJob = scope.launch {

                // ensure we are not fetching multiple results consistently,
                // only fetch after some timeout
                delay(AUTOCOMPLETE_FETCH_DELAY_MILLIS)

                API.get(
                    relativePath = "/api/v1/courses/search/",
                    parameters = Parameters.build {
                        append("q", query)
                        append("schoolId", schoolId.toString())
                    }
                )?.toJsonElementOrNull()
                    ?.getOrNull("results")
                    ?.let { results ->
                        try {
                            // Only the "results" field is decoded. A JSON null there gives null,
                            // so the current list is kept.
                            json.decodeFromJsonElement(ListSerializer(CourseSuggestion.serializer()).nullable, results)
                        } catch (e: Throwable) {
                            Logger.e(e) { "$results cannot be decoded to ${List::class.qualifiedName}" }
                            null
                        }
                    }
                    ?.also {
                        if (isActive) {
                            _courseSuggestions.value = it
                            log.i { "${_courseSuggestions.value.size} course suggestions loaded for query: $query" }
                        }
                    }
            }
        }
    }

}
