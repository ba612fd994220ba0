/*
 * Models one Q&A thread (a question, answer or comment) parsed by Gson, with nested child threads,
 * attachments, a user and answer ratings. Child threads arrive wrapped in CommentThread objects
 * and are unwrapped lazily into a plain list, and a placeholder user is made when the server sent
 * none. The class can travel through a Parcel and convert itself recursively into Realm QAThreadDO
 * records. It also adjusts its vote counts against the rating already stored for it. compareTo
 * works as an equality test rather than an ordering.
 */
package com.mitevel.mitevel.API.Models.QA

import android.os.Parcel
import android.os.Parcelable
import com.mitevel.mitevel.API.Models.QA.STI.AnswerRatings
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO
import com.mitevel.mitevel.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import com.mitevel.mitevel.Persistence.Database.DatabaseManager

open class QAThread : Parcelable, Comparable<QAThread?> {

    /**
     * Nullable so that a missing id survives parsing; getThreadId, toQAThreadDO and both add-vote
     * methods need it set, since they unwrap it with !!.
     */
    @Expose
    @SerializedName("qa_thread_id")
    private var _threadId: Long? = null

    @Expose
    @SerializedName("display_text")
    var displayText: String? = null

    @Expose
    @SerializedName("formatted_display_text")
    var formattedDisplayText: String? = null
        private set

    @Expose
    @SerializedName("formatted_explanation")
    var formattedExplanation: String? = null
        private set

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("action")
    var action: String? = null

    @Expose
    @SerializedName("num_upvotes")
    var numUpvotes = 0

    @Expose
    @SerializedName("num_downvotes")
    var numDownvotes = 0

    /**
     * Not exposed, so Gson never fills it; it is set in code and carried through the Parcel and
     * into QAThreadDO.
     */
    var flagged = false

    @Expose
    @SerializedName("user")
    private var _user: QAThreadUser? = null

    /**
     * Unwrapped cache of the child threads, built on the first getCommentThreads call unless
     * setCommentThreads or the Parcel constructor has already filled it.
     */
    private var _commentThreads: MutableList<QAThread?>? = null

    @Expose
    @SerializedName("format")
    var answerFormat: String? = null

    /**
     * Raw child list as parsed; compareTo compares this list, not the unwrapped cache.
     */
    @Expose
    @SerializedName("child_relationships")
    private var commentThreadsWrapped
            : MutableList<CommentThread>? = null

    @Expose
    @SerializedName("date_t")
    var dateWithTimezone: String? = null

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("answer")
    var answerRatings: AnswerRatings? = null

    /**
     * Text fields start as empty strings rather than null. Gson uses this no-arg constructor, so
     * fields absent from the JSON keep these values.
     */
    constructor() {
        displayText = ""
        type = ""
        action = ""
    }

    fun getThreadId(): Long {
        return _threadId!!
    }

    fun setThreadId(threadId: Long?) {
        _threadId = threadId
    }

    // Without a user from the server, a placeholder name is chosen by the thread type
    fun getUser(): QAThreadUser? {
        if (_user == null) {
            _user = QAThreadUser()
            // type must be non-null here; a question gets the poster placeholder, and every other
            // type gets the answerer one.
            if (type!!.equals("question")) {
                _user!!.username = MyApplication.appContext!!.getString(R.string.question_original_poster)
            } else {
                _user!!.username = MyApplication.appContext!!.getString(R.string.answer_original_answerer)
            }
        }
        // The type is pushed onto the user on every call, placeholder or not, because
        // QAThreadUser.nameToDisplay picks its role label from it.
        _user!!.setType(type)
        return _user
    }

    fun setUser(user: QAThreadUser?) {
        _user = user
    }

    // Built once from the wrapped child threads of the JSON
    fun getCommentThreads(): MutableList<QAThread?>? {
        // Once built, the list does not follow later changes to commentThreadsWrapped; a missing
        // or empty wrapped list gives an empty list, not null.
        if (_commentThreads == null) {
            _commentThreads = ArrayList()
            if (commentThreadsWrapped != null) {
                for (threadWrapper in commentThreadsWrapped!!) {
                    _commentThreads!!.add(threadWrapper.thread)
                }
            }
        }
        return _commentThreads
    }

    fun setCommentThreads(commentThreads: MutableList<QAThread?>?) {
        _commentThreads = commentThreads
    }

    @Expose
    @SerializedName("attachment")
    var QAAttachments: MutableList<QAAttachment>? = ArrayList()

    /**
     * Reads fields in exactly the order writeToParcel writes them. A flag byte before the id,
     * attachments, child threads and ratings marks null (0) or present (1).
     */
    constructor(`in`: Parcel) {
        _threadId = if (`in`.readByte().toInt() == 0) null else `in`.readLong()
        displayText = `in`.readString()
        formattedDisplayText = `in`.readString()
        formattedExplanation = `in`.readString()
        type = `in`.readString()
        numUpvotes = `in`.readInt()
        numDownvotes = `in`.readInt()
        flagged = `in`.readByte().toInt() != 0
        action = `in`.readString()
        _user = `in`.readValue(QAThreadUser::class.java.classLoader) as QAThreadUser?
        if (`in`.readByte().toInt() == 0x01) {
            QAAttachments = ArrayList()
            `in`.readList(QAAttachments as MutableList<QAAttachment?>, QAAttachment::class.java.classLoader)
        } else {
            QAAttachments = null
        }
        if (`in`.readByte().toInt() == 0x01) {
            _commentThreads = ArrayList()
            // Each child is rebuilt through CREATOR and this constructor, so nested threads are
            // restored recursively.
            `in`.readList(_commentThreads!!, QAThread::class.java.classLoader)
        } else {
            _commentThreads = null
        }
        dateWithTimezone = `in`.readString()
        userId = `in`.readString()
        if (`in`.readByte().toInt() == 0x01) {
            answerRatings = `in`.readValue(AnswerRatings::class.java.classLoader) as AnswerRatings?
        } else {
            answerRatings = null
        }
    }

    /**
     * Any change to the field order here must be mirrored in the Parcel constructor, or every
     * later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_threadId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(0x01)
            dest.writeLong(_threadId!!)
        }
        dest.writeString(displayText)
        dest.writeString(formattedDisplayText)
        dest.writeString(formattedExplanation)
        dest.writeString(type)
        dest.writeInt(numUpvotes)
        dest.writeInt(numDownvotes)
        dest.writeByte((if (flagged) 1 else 0).toByte())
        dest.writeString(action)
        // writeValue records the value's type along with it, so readValue in the constructor can
        // rebuild the user or null.
        dest.writeValue(_user)
        if (QAAttachments == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(0x01)
            dest.writeList(QAAttachments)
        }
        if (_commentThreads == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(0x01)
            dest.writeList(_commentThreads)
        }
        dest.writeString(dateWithTimezone)
        dest.writeString(userId)
        if (answerRatings == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(0x01)
            dest.writeValue(answerRatings)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Needs a set id and a non-null attachment list. Child threads are converted recursively, so
     * each nested thread needs its own id as well.
     */
    fun toQAThreadDO(): QAThreadDO {
        val threadDO = QAThreadDO()
        threadDO.id = _threadId!!
        threadDO.displayText = displayText
        threadDO.type = type
        threadDO.numUpvotes = numUpvotes
        threadDO.numDownvotes = numDownvotes
        threadDO.flagged = flagged
        threadDO.action = action
        // getUser never returns null, so a thread with no user from the server is stored under the
        // placeholder name.
        threadDO.username = getUser()!!.username
        threadDO.userProfilePicUrl = getUser()!!.profilePictureUrl
        threadDO.answerFormat = answerFormat
        threadDO.dateWithTimezone = dateWithTimezone
        threadDO.userId = userId
        val QAAttachments = RealmList<QAAttachmentDO>()
        for (QAAttachment in this.QAAttachments!!) {
            QAAttachments.add(QAAttachment.toQAAttachmentDO())
        }
        threadDO.attachments = QAAttachments
        val commentThreads = RealmList<QAThreadDO>()
        for (thread in getCommentThreads()!!) {
            commentThreads.add(thread!!.toQAThreadDO())
        }
        threadDO.childThreads = commentThreads
        if (answerRatings != null) {
            threadDO.answerRating = answerRatings!!.toAnswerRatingDO()
        }
        return threadDO
    }

    /**
     * With votes, the text joins the counts and two string resources: 3 up and 1 down gives 3, the
     * out-of text, 4, then the found-helpful text. With no votes, the flag picks between two fixed
     * messages.
     */
    fun getVotingText(useAlternateText: Boolean): String {
        val totalVotes = numUpvotes + numDownvotes
        return if (totalVotes > 0) {
            numUpvotes.toString() + MyApplication.appContext!!.getString(R.string.out_of_rating) + totalVotes.toString() + MyApplication.appContext!!.getString(R.string.found_helpful)
        } else if (useAlternateText) {
            MyApplication.appContext!!.getString(2131952670)
        } else {
            MyApplication.appContext!!.getString(R.string.voting_info_text)
        }
    }

    /**
     * The rating stored for this answer decides whether an earlier opposite vote is undone. From 5
     * up and 2 down with a stored -1, an upvote leaves 6 up and 1 down. The stored rating is only
     * read here, not written.
     */
    fun addUpvote() {
        numUpvotes++
        if (DatabaseManager.get().contentDBManager.getContentRating(_threadId!!, "answer") == -1) {
            removeDownvote()
        }
    }

    /**
     * Mirror of addUpvote: a stored rating of 1 takes the earlier upvote back, so 5 up and 2 down
     * becomes 4 up and 3 down.
     */
    fun addDownvote() {
        numDownvotes++
        if (DatabaseManager.get().contentDBManager.getContentRating(_threadId!!, "answer") == 1) {
            removeUpvote()
        }
    }

    fun removeUpvote() {
        numUpvotes--
    }

    fun removeDownvote() {
        numDownvotes--
    }

    // Returns 0 only when every compared field matches, otherwise -1
    override fun compareTo(other: QAThread?): Int {
        // Id, texts and type are checked first, each equality in both directions; any mismatch
        // falls through to the final -1.
        if (_threadId == other!!._threadId && other._threadId == _threadId
                && displayText == other.displayText && other.displayText == displayText && formattedDisplayText == other.formattedDisplayText && other.formattedDisplayText == formattedDisplayText && formattedExplanation == other.formattedExplanation && other.formattedExplanation == formattedExplanation && type == other.type && other.type == type) {
            if (numUpvotes != other.numUpvotes) {
                return -1
            }
            if (numDownvotes != other.numDownvotes) {
                return -1
            }
            if (flagged != other.flagged) {
                return -1
            }
            if (action == other.action && other.action == action && answerFormat == other.answerFormat && other.answerFormat == answerFormat && dateWithTimezone == other.dateWithTimezone && other.dateWithTimezone == dateWithTimezone && userId == other.userId && other.userId == userId) {
                // The user is checked only when this thread has one, and then the other thread
                // must have an equal one.
                if (_user != null) {
                    if (other._user == null || _user!!.compareTo(other._user!!) < 0) {
                        return -1
                    }
                }
                // Attachments must both be null, or have the same length with each pair, in order,
                // comparing as equal.
                val attachToCompare = other.QAAttachments
                if (QAAttachments == null && attachToCompare != null) {
                    return -1
                }
                if (QAAttachments != null && attachToCompare == null) {
                    return -1
                }
                if (QAAttachments != null && attachToCompare != null) {
                    if (QAAttachments!!.size != attachToCompare.size) {
                        return -1
                    }
                    var i = 0
                    val numAttachments = QAAttachments!!.size
                    while (i < numAttachments) {
                        if (QAAttachments!![i].compareTo(attachToCompare.get(i)) < 0) {
                            return -1
                        }
                        i++
                    }
                }
                // Child threads are compared through the wrapped list from the JSON, so the
                // unwrapped cache and setCommentThreads do not affect the result.
                val commentThreadsToCompare = other.commentThreadsWrapped
                if (commentThreadsWrapped == null && commentThreadsToCompare != null) {
                    return -1
                }
                if (commentThreadsWrapped != null && commentThreadsToCompare == null) {
                    return -1
                }
                if (commentThreadsWrapped != null && commentThreadsToCompare != null) {
                    if (commentThreadsWrapped!!.size != commentThreadsToCompare.size) {
                        return -1
                    }
                    var i = 0
                    val numCommentThreads = commentThreadsWrapped!!.size
                    while (i < numCommentThreads) {
                        if (commentThreadsWrapped!![i].compareTo(commentThreadsToCompare.get(i)) < 0) {
                            return -1
                        }
                        i++
                    }
                }
                if (answerRatings == null && other.answerRatings != null) {
                    return -1
                }
                if (answerRatings != null && other.answerRatings == null) {
                    return -1
                }
                if (answerRatings != null && other.answerRatings != null) {
                    if (answerRatings!!.compareTo(other.answerRatings!!) < 0) {
                        return -1
                    }
                }
                return 0
            }
        }
        return -1
    }

    companion object {
        /**
         * Android finds this field by name when rebuilding a QAThread from a Parcel, including the
         * nested threads read by readList.
         */
        @JvmField val CREATOR: Parcelable.Creator<QAThread> = object : Parcelable.Creator<QAThread> {

            override fun createFromParcel(`in`: Parcel): QAThread? {
                return QAThread(`in`)
            }

            override fun newArray(size: Int): Array<QAThread?> {
                return arrayOfNulls(size)
            }
        }
    }
}
