/*
 * Holds the state of a crop-and-ask screen and looks up answers for a cropped image. It calls an
 * image-to-LaTeX service and an OCR service, then requests a math solution and an answer card at
 * the same time, and publishes the merged results through LiveData. getAAQResults drives the flow,
 * processResults fills the shared processedSimilarQuestionResult and posts the outcome, and
 * handleError posts the error state. OCR-only callers read ocrStatusLiveData instead, and
 * resetOCRStatus sets it back to Initial.
 */
package com.mitevel.mitevel.ViewModels.STI

import android.graphics.RectF
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitevel.mitevel.API.Models.Search.AnswerCard.Department
import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse
import com.mitevel.mitevel.API.Models.QA.OCRResponse
import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse
import com.mitevel.mitevel.Models.QA.ProcessedSimilarQuestionResult
import com.mitevel.mitevel.Repositories.AAQRepository
import com.mitevel.mitevel.UseCase.ClearUnusedImageFilesUseCase
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import retrofit2.Response

class CombinedEntryAAQViewModel @Inject constructor(
    val aaqRepository: AAQRepository,
    private val clearUnusedImageFilesUseCase: ClearUnusedImageFilesUseCase
) : ViewModel() {
    /**
     * Scale-type codes stored in scaleType; clear restores CENTER_CROP.
     */
    val CENTER_INSIDE = 1
    val CENTER_CROP = 2

    /**
     * Codes posted to resultsLoadingStateLiveData; this class sets IN_PROGRESS, COMPLETE and ERROR
     * but never NOT_STARTED.
     */
    val LOADING_NOT_STARTED = 0
    val LOADING_IN_PROGRESS = 1
    val LOADING_COMPLETE = 2
    val LOADING_ERROR = 3

    var croppedImageUri: Uri? = null
    var scaleType: Int = CENTER_CROP
    var frameRect: RectF? = null
    var sourceUri: Uri? = null
    var questionText: String = ""
    var OCRQuestionText: String? = null
    var croppedImagePath: String? = null

    /**
     * Declared var so clear can swap in a fresh instance; observers attached before clear stop
     * receiving values.
     */
    var resultsLoadingStateLiveData: MutableLiveData<Int> = MutableLiveData()

    var mathResultsLiveData: MutableLiveData<LiveDataEvent<SymbolabMathSolverResponse>> =
        MutableLiveData()

    var similarQuestionsLiveData: MutableLiveData<LiveDataEvent<ProcessedSimilarQuestionResult>> =
        MutableLiveData()
    /**
     * Reused across calls: processResults empties and refills this one object, so every posted
     * event wraps the same instance.
     */
    var processedSimilarQuestionResult = ProcessedSimilarQuestionResult()

    var symbolabMathResponse: SymbolabMathSolverResponse? = null
    var departmentLiveData = MutableLiveData<Department>()

    /**
     * Kept private and exposed read-only through ocrStatusLiveData, so only this class changes the
     * OCR status.
     */
    private val ocrStatusMutableLiveData: MutableLiveData<OCRStatus> = MutableLiveData()
    val ocrStatusLiveData: LiveData<OCRStatus>
        get() = ocrStatusMutableLiveData

    /**
     * Runs OCR on the cropped picture and, unless only OCR is requested, fetches math
     * solutions and answer cards in parallel before publishing the combined results.
     */
    fun getAAQResults(croppedPicture: File, justOCR: Boolean = false) {

        // Both this handler and the catch below end in handleError, so any failure posts
        // LOADING_ERROR.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            handleError()
        }
        viewModelScope.launch(exceptionHandler) {
            try {
                // Set directly rather than posted because viewModelScope runs on the main
                // dispatcher.
                resultsLoadingStateLiveData.value = LOADING_IN_PROGRESS

                val mathPixResponse =
                    aaqRepository.getMathPix(croppedPicture)
                val mathPixResult = mathPixResponse?.body()

                var mathDeferred: Deferred<Response<SymbolabMathSolverResponse>>? = null
                // The math request starts only when LaTeX came back, and it starts before the OCR
                // call, so the two overlap.
                mathPixResult?.latex?.let { latex ->
                    mathDeferred = async(exceptionHandler) {
                        aaqRepository.getMathSolution(latex)
                    }
                }

                var answerCardDeferred: Deferred<Response<AnswerCardResponse>>? = null
                val ocrResponse: Response<OCRResponse>? = aaqRepository.getOCRResult(croppedPicture)
                // A null or unsuccessful OCR response skips the answer card request; in full mode
                // processing continues with the math result alone.
                if (ocrResponse?.isSuccessful == true) {
                    val ocrText = ocrResponse.body()?.text
                    // OCR-only mode publishes the OCR status and returns before processResults, so
                    // the loading state stays IN_PROGRESS.
                    if (justOCR) {
                        if (!ocrText.isNullOrEmpty()) {
                            ocrStatusMutableLiveData.value = OCRStatus.Success(ocrText)
                        } else {
                            ocrStatusMutableLiveData.value = OCRStatus.Error
                        }
                        return@launch
                    }
                    // Any non-null text, even an empty one, triggers the answer card request.
                    ocrText?.let {
                        answerCardDeferred = async(exceptionHandler) {
                            aaqRepository.getAnswerCard(ocrText)
                        }
                    }
                } else if (justOCR) {
                    ocrStatusMutableLiveData.value = OCRStatus.Error
                    return@launch
                }

                // A missing deferred or body becomes null. For example, with no LaTeX and a failed
                // OCR, processResults(null, null) posts an empty list with isExactMatch false and
                // then COMPLETE.
                processResults(mathDeferred?.await()?.body(), answerCardDeferred?.await()?.body())

            } catch (e: Exception) {
                handleError()
            }
        }
    }

    fun processResults(
        mathResultsResponseBody: SymbolabMathSolverResponse?,
        answerCardResponse: AnswerCardResponse?
    ) {
        // Math results are posted only when the response reports a solution.
        mathResultsResponseBody?.takeIf { it.hasSolution() }?.let { mathResults ->
            mathResultsLiveData.postValue(LiveDataEvent(mathResults))
        }

        // Reset first so results from an earlier call never carry over.
        processedSimilarQuestionResult.results.clear()
        processedSimilarQuestionResult.isExactMatch = false
        // The exact-match card, if any, goes first in the list.
        answerCardResponse?.answerCardObject?.toSimilarQuestionObject()?.let { result ->
            processedSimilarQuestionResult.isExactMatch = true
            processedSimilarQuestionResult.results.add(result)
        }
        // Any semantic result clears the flag, so an exact card plus three semantic results gives
        // four entries with isExactMatch false.
        answerCardResponse?.semanticTopThree?.forEach {
            processedSimilarQuestionResult.isExactMatch = false
            processedSimilarQuestionResult.results.add(it.toSimilarQuestionObject())
        }

        similarQuestionsLiveData.postValue(LiveDataEvent(processedSimilarQuestionResult))
        // postValue lets this run from any thread; the value reaches observers later on the main
        // thread.
        resultsLoadingStateLiveData.postValue(LOADING_COMPLETE)
    }

    fun handleError() {
        resultsLoadingStateLiveData.postValue(LOADING_ERROR)
    }

    /**
     * Does not reset the OCR status. A request still running posts into the new LiveData
     * instances, because processResults reads these fields at call time.
     */
    fun clear() {
        croppedImageUri = null
        scaleType = CENTER_CROP
        frameRect = null
        sourceUri = null
        questionText = ""
        OCRQuestionText = null
        croppedImagePath = null
        resultsLoadingStateLiveData = MutableLiveData()
        mathResultsLiveData = MutableLiveData()
        similarQuestionsLiveData = MutableLiveData()
        processedSimilarQuestionResult = ProcessedSimilarQuestionResult()
        symbolabMathResponse = null
        departmentLiveData = MutableLiveData()
    }

    /**
     * Success holds non-empty text; Error covers a failed response or empty text.
     */
    sealed class OCRStatus {
        object Initial : OCRStatus()
        object Error : OCRStatus()
        data class Success(val ocrText: String) : OCRStatus()
    }

    fun resetOCRStatus() {
        ocrStatusMutableLiveData.value = OCRStatus.Initial
    }

    /**
     * Runs in viewModelScope, so clearing the ViewModel cancels it.
     */
    fun clearUnusedImageFiles() {
        viewModelScope.launch {
            clearUnusedImageFilesUseCase.invoke()
        }
    }
}
