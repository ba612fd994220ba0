/*
 * Receives a Retrofit response and publishes its CurrentStateInfo into the shared
 * ModeratorPassbackState, setting status 1 when a body arrives and -1 on any failure, non-200 code
 * or empty body, then notifies that state's listeners. The same object also closes a
 * MaterialDialog on button press and takes a Task<String> result. A lazily created shared instance
 * with mode 0 comes from getInstance.
 */
package com.mitevel.mitevel.API

import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import java.net.HttpURLConnection

/**
 * One type implements several unrelated app callbacks, picked by mode. The library code R8 merged
 * into it waits in pending/com/mitevel/mitevel/API/ConfigurableHandlerMerged.kt.
 */
open class ConfigurableHandler(
    // Selects which behaviour the shared implementations use.
    @JvmField val mode: Int
) : Callback<Any>, MaterialDialog.SingleButtonCallback, OnCompleteListener<String> {

    /**
     * Builds an instance with mode 25.
     */
    constructor(userRepository: UserRepository) : this(25)

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Any button action just dismisses the dialog.
        dialog.dismiss()
    }

    /**
     * A network failure clears the info and sets status -1, like a non-200 response.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        val mpState = ModeratorPassbackState.getInstance()
        mpState.currentStateInfo = null
        mpState.status = -1
        mpState.notifyListeners()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val mpState = ModeratorPassbackState.getInstance()
            // A 200 with a null body yields null here and so status -1; a non-null body of another
            // type throws a ClassCastException.
            mpState.currentStateInfo = response.body() as CurrentStateInfo?
            if (mpState.currentStateInfo != null) {
                mpState.status = 1
            } else {
                mpState.status = -1
            }
            // Listeners are notified only after both info and status are set.
            mpState.notifyListeners()
        } else {
            val mpState = ModeratorPassbackState.getInstance()
            mpState.currentStateInfo = null
            mpState.status = -1
            mpState.notifyListeners()
        }
    }

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            task.exception
            return
        } else {
            val token = task.result
        }
    }

    companion object {
        @JvmField
        var instance: ConfigurableHandler? = null

        @JvmStatic
        fun getInstance(): ConfigurableHandler? {
            if (instance == null) {
                // Re-checks under a lock on the class, so a caller that waited does not replace an
                // instance another caller just created.
                val created = synchronized(ConfigurableHandler::class.java) {
                    if (instance == null) {
                        instance = ConfigurableHandler(0)
                    }
                    instance
                }
                instance = created
            }
            return instance
        }
    }

}
