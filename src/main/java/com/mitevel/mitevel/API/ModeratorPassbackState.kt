package com.mitevel.mitevel.API

import com.mitevel.mitevel.API.Callbacks.QA.QACurrentStateCallback
import com.mitevel.mitevel.API.Callbacks.QA.RejectionsCallback
import com.mitevel.mitevel.API.Callbacks.QA.TextCheckCallback
import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo
import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.Models.QA.QAInfoCallback
import com.mitevel.mitevel.API.Models.QA.Rejections
import com.mitevel.mitevel.API.Models.QA.TextCheck
import com.mitevel.mitevel.Models.Events.PassbackEvent
import de.greenrobot.event.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The moderator passback state of the question open in PassbackActivity. setQuestionId starts the
 * four loads (workflow state, question info, rejections, last text check); each callback stores
 * its answer here and notifies. Once all four have answered, listeners get one PassbackEvent, or
 * the string "calls_failed" when any of them failed.
 */
class ModeratorPassbackState private constructor() {
    @JvmField
    var currentStateInfo: CurrentStateInfo? = null
    @JvmField
    var info: QAInfo? = null
    // 1 after a loaded answer, -1 after a failed one, 0 before any
    @JvmField
    var status = 0
    private var rejections: Rejections? = null
    private var textCheck: TextCheck? = null
    private var answered = 0
    private var failed = false
    // Counts the setQuestionId calls: an answer to an earlier call's loads is dropped
    private var loads = 0

    fun setQuestionId(questionId: Long) {
        val load: Int
        synchronized(this) {
            currentStateInfo = null
            info = null
            rejections = null
            textCheck = null
            status = 0
            answered = 0
            failed = false
            load = ++loads
        }
        val qaService = RestClient.get().qaService
        qaService.getCurrentStateInfo(questionId).enqueue(ofLoad(load, QACurrentStateCallback()))
        qaService.getQuestionInfo(questionId).enqueue(ofLoad(load, QAInfoCallback("Moderator Passback")))
        qaService.getRejections(questionId).enqueue(ofLoad(load, RejectionsCallback()))
        qaService.getTextCheck(questionId).enqueue(ofLoad(load, TextCheckCallback()))
    }

    /** Passes the answer on only while no later setQuestionId has started loads of its own. */
    private fun <T> ofLoad(load: Int, callback: Callback<T>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (load == loads) callback.onResponse(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (load == loads) callback.onFailure(call, t)
        }
    }

    fun processCurrentStateInfo(currentStateInfo: CurrentStateInfo?) {
        this.currentStateInfo = currentStateInfo
        status = if (currentStateInfo != null) 1 else -1
        update()
    }

    fun setTextCheck(textCheck: TextCheck?) {
        this.textCheck = textCheck
        status = if (textCheck != null) 1 else -1
        update()
    }

    fun updateRejections(rejections: Rejections?) {
        this.rejections = rejections
        status = if (rejections != null) 1 else -1
        update()
    }

    fun notifyListeners() {
        update()
    }

    /**
     * Counts one answer in, taking its outcome from status.
     */
    @Synchronized
    fun update() {
        if (status != 1) {
            failed = true
        }
        answered++
        if (answered == 4) {
            if (failed) {
                EventBus.getDefault().post("calls_failed")
            } else {
                EventBus.getDefault().post(PassbackEvent(currentStateInfo, rejections, textCheck, info))
            }
        }
    }

    companion object {
        private var instance: ModeratorPassbackState? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ModeratorPassbackState {
            if (instance == null) {
                instance = ModeratorPassbackState()
            }
            return instance!!
        }
    }
}
