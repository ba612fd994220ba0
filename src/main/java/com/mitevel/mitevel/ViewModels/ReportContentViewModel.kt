package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Models.ReasonObject
import com.mitevel.mitevel.UseCase.QA.ReportQuestionUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReportContentViewModel @Inject constructor(
    private val reportQuestionUseCase: ReportQuestionUseCase
): ViewModel() {

    /**
     * LoadedState carries the list just built by setData, and the other states are singletons with
     * no data.
     */
    sealed class ReportContentState {
        object ReportedSuccessState: ReportContentState()
        object ShowCopyrightState: ReportContentState()
        object ReportedErrorState: ReportContentState()
        data class LoadedState(val reasons: List<ReasonObject>): ReportContentState()
        object LoadingState: ReportContentState()
    }

    companion object {
        /**
         * Selects both which reason list setData builds and how the chosen reasons are mapped when
         * a report is sent.
         */
        enum class Type {
            QUESTION, THREAD
        }
    }

    private val reportContentStateMutableLiveData = MutableLiveData<ReportContentState>()
    val reportContentLiveData: LiveData<ReportContentState> = reportContentStateMutableLiveData

    /**
     * Filled by setData with the same items it publishes in LoadedState, so the group indices
     * coming from the screen line up with it.
     */
    val reasons = mutableListOf<ReasonObject>()

    internal var selectedPrimaryReason: ReasonObject? = null

    internal var selectedSecondaryReason: ReasonObject? = null

    /**
     * Sent as the report description and set through setOtherReasonText.
     */
    internal var text: String = ""

    internal var type: Type = Type.QUESTION

    /**
     * The type is stored before the list is built because reportQuestion reads it later to map the
     * reasons.
     */
    fun setData(type: Type) {
        this.type = type
        when(type) {
            Type.QUESTION -> setDataForQuestion()
            Type.THREAD -> setDataForThread()
        }
    }

    private fun setDataForQuestion() {
        val list = mutableListOf(
            ReasonObject("It has a poor academic integrity","academic_integrity"),
            ReasonObject("It infringes my rights", "infringes_rights", subReasons = mutableListOf(
                ReasonObject("Copyright infringement","copyright", isCopyright = true),
                ReasonObject("Privacy infringement","privacy"),
                ReasonObject("Other legal matter (please specify)","legal", isAnother = true)
            )),
            ReasonObject("It doesn't include answers","no_answer"),
            ReasonObject("It contains incorrect information","information",subReasons = mutableListOf(
                ReasonObject("Inaccurate questions or answers","question_answer"),
                ReasonObject("Inaccurate title or thumbnail","title_thumbnail"),
                ReasonObject("Irrelevant to this course","irrelevant_course")
            )),
            ReasonObject("It is poor quality","quality",subReasons = mutableListOf(
                ReasonObject("No value or blank content","blank"),
                ReasonObject("Spelling or grammar mistakes","spelling"),
                ReasonObject("Illegible or hard to read","illegible"),
                ReasonObject("Low scan quality","scan")
            )),
            ReasonObject("It is something else","other",subReasons = mutableListOf(
                ReasonObject("Advertising or spam","advertising"),
                ReasonObject("Inappropriate content","inappropriate"),
                ReasonObject("Another reason (please specify)","another_reason", isAnother = true)
            ))
        )
        reasons.addAll(list)
        reportContentStateMutableLiveData.value = ReportContentState.LoadedState(list)
    }

    private fun setDataForThread() {
        val list = mutableListOf(
            ReasonObject("Copyright infringement","copyright", isCopyright = true),
            ReasonObject("Privacy infringement","privacy"),
            ReasonObject("Other legal matter (please specify)","legal", isAnother = true)
        )
        reasons.addAll(list)
        reportContentStateMutableLiveData.value = ReportContentState.LoadedState(list)
    }

    fun onSubmitClicked(threadId: Long) {
        if(selectedPrimaryReason?.isCopyright == true || selectedSecondaryReason?.isCopyright == true) {
            reportContentStateMutableLiveData.value = ReportContentState.ShowCopyrightState
            return
        }
        reportQuestion(threadId)
    }

    private fun reportQuestion(threadId: Long) {

        // This is set synchronously before the launch, so observers see LoadingState before either
        // result state.
        reportContentStateMutableLiveData.value = ReportContentState.LoadingState

        viewModelScope.launch {

            // A thread's list is flat, so the chosen item goes out as the secondary reason under
            // the fixed primary "infringes_rights". For example, choosing Privacy infringement
            // sends ("infringes_rights", "privacy"). If nothing is selected, an empty string is
            // sent.
            val primaryReason = when(type) {
                Type.QUESTION -> selectedPrimaryReason?.reason ?: ""
                Type.THREAD -> "infringes_rights"
            }

            val secondaryReason = when(type) {
                Type.QUESTION -> selectedSecondaryReason?.reason ?: ""
                Type.THREAD -> selectedPrimaryReason?.reason ?: ""
            }

            // Reads the text at the moment the coroutine runs.
            val description = text

            // invoke suspends here. viewModelScope runs on the main dispatcher, so the branches
            // below can set value directly.
            val result = reportQuestionUseCase.invoke(threadId, primaryReason, secondaryReason, description)
            when (result) {
                is Result.Success -> {
                    reportContentStateMutableLiveData.value = ReportContentState.ReportedSuccessState
                }
                is Result.Error -> {
                    reportContentStateMutableLiveData.value = ReportContentState.ReportedErrorState
                }
            }
        }
    }

    fun onItemClicked(groupIndex: Int, childIndex: Int) {
        selectedPrimaryReason = reasons[groupIndex]
        selectedSecondaryReason = if(childIndex == -1) null else reasons[groupIndex].subReasons?.get(childIndex)
    }

    fun setOtherReasonText(text: String) {
        this.text = text
    }

}
