/*
 * Describes the author of a Q&A thread parsed by Gson and decides the name and picture URL the app
 * shows for it. The signed-in user, matched by the username held in PreferencesManager, is shown
 * under a placeholder string. The type field is not in the JSON: QAThread.getUser sets it, and
 * nameToDisplay uses it to pick a role label. The object travels through a Parcel in a fixed field
 * order, and compareTo acts as an equality check.
 */
package com.mitevel.mitevel.API.Models.QA

import android.os.Parcel
import android.os.Parcelable
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class QAThreadUser : Parcelable, Comparable<QAThreadUser> {

    @Expose
    @SerializedName("display_name")
    private var _username: String? = null

    @Expose
    @SerializedName("profile_picture_url")
    private var _profilePictureUrl: String? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null
        private set

    /**
     * Thread type copied in by QAThread.getUser; nameToDisplay needs it non-null when it falls
     * back to a role label.
     */
    private var type: String? = null

    constructor()

    /**
     * Reads the picture, name, type and user id in the same order writeToParcel writes them.
     */
    constructor(`in`: Parcel) {
        _profilePictureUrl = `in`.readString()
        _username = `in`.readString()
        type = `in`.readString()
        userId = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_profilePictureUrl)
        dest.writeString(_username)
        dest.writeString(type)
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives 0 when all four fields match and -1 otherwise, so the result is not a ranking.
     */
    override fun compareTo(other: QAThreadUser): Int {
        if (_profilePictureUrl == other._profilePictureUrl && other._profilePictureUrl == _profilePictureUrl && _username == other._username && other._username == _username && userId == other.userId && other.userId == userId && type == other.type && other.type == type) {
            return 0
        }
        return -1
    }

    fun setType(type: String?) {
        this.type = type
    }

    // The signed-in user is shown with the placeholder name, others by their role
    open val nameToDisplay: String?
        get() = if (_username?.equals(PreferencesManager.get().userInformation.username) == true) {
            MyApplication.appContext!!.getString(R.string.qa_username_placeholder)
        } else if (_username?.equals(MyApplication.appContext!!.getString(R.string.qa_username_placeholder)) == true) {
            _username
        } else {
            // Labels by thread type: "for-student" gets a fixed name, "question" and "user-reply"
            // get Student, "comment" gets User, and any other type gets Tutor.
            if (type!!.equals("for-student")) {
                "Learnly"
            } else if (type.equals("question") || type.equals("user-reply")) {
                "Student"
            } else if (type.equals("comment")) {
                "User"
            } else {
                "Tutor"
            }
        }

    /**
     * Unlike nameToDisplay, other users keep their own name here; only the signed-in user is
     * replaced.
     */
    var username: String?
        get() = if (_username?.equals(PreferencesManager.get().userInformation.username) == true) {
            MyApplication.appContext!!.getString(R.string.qa_username_placeholder)
        } else {
            _username
        }
        set(username) {
            this._username = username
        }

    // Relative picture paths are completed with the site address
    var profilePictureUrl: String?
        get() {
            return if (_profilePictureUrl != null) {
                // The completed address is stored back into the field, so later reads return it
                // unchanged. A value such as /img/a.png gains the site prefix, while anything
                // starting with http is left alone.
                if (!_profilePictureUrl!!.startsWith("https://www.learnly.example") && !_profilePictureUrl!!.startsWith("http")) {
                    _profilePictureUrl = "https://www.learnly.example" + _profilePictureUrl
                }
                _profilePictureUrl
            } else null
        }
        set(profilePictureUrl) {
            this._profilePictureUrl = profilePictureUrl
        }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QAThreadUser> = object : Parcelable.Creator<QAThreadUser> {

            override fun createFromParcel(`in`: Parcel): QAThreadUser {
                return QAThreadUser(`in`)
            }

            override fun newArray(size: Int): Array<QAThreadUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
