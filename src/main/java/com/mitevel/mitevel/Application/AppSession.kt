/*
 * Provides app-wide session helpers. It reads and writes user state in preferences, mirrors
 * server-provided library documents and questions into Realm stores scoped by the session user id,
 * records viewing and sync times, reports app version data, and offers a piecewise-linear
 * interpolation helper. Nearly everything is a static companion member that goes through UserPrefs
 * for the current user and RealmManager for the question, document and resource stores. Each Realm
 * write begins a transaction and commits it, and any exception cancels that transaction, so a
 * failed item leaves the store as it was.
 */
package com.mitevel.mitevel.Application

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.pm.PackageInfoCompat

import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.DOConversion.DocumentConverter
import com.mitevel.mitevel.Persistence.DOConversion.QAConverter
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import com.mitevel.mitevel.Utils.Content.DocumentUtils
import com.mitevel.mitevel.Utils.updateFalconUser
import com.mitevel.mitevel.Utils.TimeUtils

import io.realm.Realm

import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Date

import app.dispatch2.RealmManager
import com.mitevel.mitevel.Models.UserInfo
import prefs.UserPrefs

/**
 * Holds only the integer type; getInstance creates it with 0, and all other behaviour lives in
 * companion functions that read UserPrefs and the RealmManager stores.
 */
class AppSession(@JvmField val type: Int) {

    /** Counts the documents and questions the user opens (preference "numContentOpens"). */
    fun notifyContentOpened() {
        // Reads the current count (0 when the key is absent) and writes that count plus one; for
        // example, a stored 4 becomes 5, and a fresh install stores 1.
        val preferences = UserPrefs.getInstance().preferences
        preferences.edit().putInt("numContentOpens", preferences.getInt("numContentOpens", 0) + 1).apply()
    }

    companion object {
        @JvmField
        var instance : AppSession? = null

        /**
         * Returns the stored auth token, or an empty string when none has been saved; the type is
         * nullable because SharedPreferences.getString is.
         */
        @JvmStatic
        val authToken: String?
            get() = UserPrefs.getInstance().preferences.getString("authToken", "")

        /**
         * Builds a new list of converted questions on each access; the element type is Any? so the
         * list holds whatever QAConverter.getQAFromDO returns.
         */
        @JvmStatic
        val userQuestions: ArrayList<Any?>
            get() {
                val questionStore = RealmManager.getInstance().questionStore!!
                val questions = ArrayList<Any?>()
                getInstance()
                // hasPendingItems is true when the stored username is non-empty; only then are
                // rows under the session user id included, otherwise only rows stored under user
                // id "0".
                val loggedIn = hasPendingItems()
                val realm = questionStore.realm
                val results = if (loggedIn) {
                    val query = realm.where(QuestionDO::class.java)
                    // The group confines the OR to the two userId tests, so the query reads
                    // (userId is current or "0") and askedByUser and type "multi-answer".
                    query.beginGroup()
                    getInstance()
                    query.equalTo("userId", getUserSession().userId)
                    query.or()
                    query.equalTo("userId", "0")
                    query.endGroup()
                    query.equalTo("askedByUser", true)
                    query.equalTo("type", "multi-answer")
                    query.findAll()
                } else {
                    val query = realm.where(QuestionDO::class.java)
                    query.equalTo("userId", "0")
                    query.equalTo("askedByUser", true)
                    query.equalTo("type", "multi-answer")
                    query.findAll()
                }
                // Rows are converted in result order; an empty result yields an empty list.
                val iterator = results.iterator()
                while (iterator.hasNext()) {
                    questions.add(QAConverter.getQAFromDO(iterator.next() as QuestionDO))
                }
                return questions
            }

        @JvmStatic
        val androidId: String?
         get() {
            return Settings.Secure.getString(
                MyApplication.appContext!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )
         }

        /**
         * Stamps the row matching both the id and the session user id with a last-viewed time 5
         * seconds ahead of now; for example, a call at 1,000,000 ms stores 1,005,000. If no row
         * matches, the !! throws, the catch cancels the transaction and nothing is written.
         */
        @JvmStatic
        fun markQuestionViewed(questionID: Long) {
            val realm = RealmManager.getInstance().questionStore!!.realm
            try {
                realm.beginTransaction()
                val query = realm.where(QuestionDO::class.java)
                query.equalTo("id", questionID)
                getInstance()
                query.equalTo("userId", getUserSession().userId)
                query.findFirst()!!
                    .setTimeLastViewed(System.currentTimeMillis() + (5 * 1000.toLong()))
                realm.commitTransaction()
            } catch (ex:Exception) {
                realm.cancelTransaction()
            }
        }

        /**
         * Delegates to the rating component with content type "document" and the value 0.
         */
        @JvmStatic
        fun markDocumentAccessed(documentId: Long) {
            RealmManager.getInstance().ratingComponent!!.modifyRatedContent(documentId, "document", 0)
        }

        @JvmStatic
        fun getVersionCode(): Long {
            try {
                val packageInfo: PackageInfo =
                    MyApplication.appContext!!
                        .getPackageManager().getPackageInfo(
                            MyApplication.appContext!!.getPackageName(),
                            0
                        )
                val sdkVersion = Build.VERSION.SDK_INT
                return if (sdkVersion >= 28) {
                    packageInfo.longVersionCode
                } else if (sdkVersion >= 28) {
                    PackageInfoCompat.getLongVersionCode(packageInfo)
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return -1
            }
        }

        /**
         * Returns the package's versionName, or an empty string when the lookup throws
         * NameNotFoundException; other failures, such as a null appContext, still propagate.
         */
        @JvmStatic
        val versionName: String?
            get() = try {
                MyApplication.appContext!!.getPackageManager()
                    .getPackageInfo(MyApplication.appContext!!.getPackageName(), 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

        /**
         * True when the session user has at least one tutor question left or the stored bonus
         * count is above zero. A null bonus count counts as 0, so 0 tutor questions and 2 bonus
         * questions give true.
         */
        @JvmStatic
        fun hasUserData(): Boolean {
            getInstance()
            return (getUserSession().tutorQuestionsRemaining > 0
                    || (UserPrefs.getInstance().bonusQuestions ?: 0L) > 0L)
        }

        /**
         * Formats the stored session id as a cookie string; for example, a stored id abc gives
         * "PHPSESSID=abc; path=/;", and with nothing stored the value part is empty.
         */
        @JvmStatic
        val sessionCookie: String
            get() = "PHPSESSID=" + UserPrefs.getInstance().preferences.getString(
                "phpsessionid",
                ""
            ) + "; path=/;"

        // The counter is never reset; from the fifth call on, every call sets the "referrer"
        // flag again.
        @JvmStatic
        fun incrementReferrerAttempts() {
            val prefs = UserPrefs.getInstance()
            var attempts =
                prefs.preferences.getInt("referrerAttemps", 0)
            // The pre-increment stores the new count and also leaves it in attempts for the
            // threshold test, so the first call stores 1.
            prefs.preferences.edit().putInt("referrerAttemps", ++attempts).apply()
            if (attempts >= 5) {
                prefs.preferences.edit().putBoolean(
                    "referrer",
                    true
                ).apply()
            }
        }

        /**
         * Mirrors the server's list of library documents into the document store, using one Realm
         * transaction per document. Documents with an entity and a status other than "dmca" are
         * inserted or updated and linked to course content. All other documents have their cached
         * files and matching rows removed. A failure inside a transaction cancels it and skips
         * only that document.
         */
        @JvmStatic
        fun syncLibraryDocuments(displayedDocuments: List<LibraryDocument>) {
            val documentStore = RealmManager.getInstance().documentStore!!
            for (document in displayedDocuments) {
                val entity = document.entity
                val realm = documentStore.realm
                // A null status takes the removal path, the same as "dmca".
                if (entity != null && document.status != null && document.status != "dmca") {
                    try {
                        realm.beginTransaction()
                        // Three lookups, all scoped to the session user: the library course by
                        // courseId, existing course content by its four identifying fields, and
                        // the local document by file hash rather than by id.
                        val courseQuery = realm.where(LibraryCourseDO::class.java)
                        courseQuery.equalTo("courseId", document.courseId)
                        getInstance()
                        courseQuery.equalTo("userId", getUserSession().userId)
                        val libraryCourse = courseQuery.findFirst()
                        val contentQuery = realm.where(CourseContentDO::class.java)
                        contentQuery.equalTo("contentType", document.contentType)
                        contentQuery.equalTo("contentTypeId", document.contentTypeId)
                        contentQuery.equalTo("courseContentId", document.courseContentId)
                        contentQuery.equalTo("courseId", document.courseId)
                        getInstance()
                        contentQuery.equalTo("userId", getUserSession().userId)
                        val existingContent = contentQuery.findFirst()
                        val documentQuery = realm.where(DocumentDO::class.java)
                        documentQuery.equalTo("fileHash", document.entity.filehash)
                        getInstance()
                        documentQuery.equalTo("userId", getUserSession().userId)
                        val existingDocument = documentQuery.findFirst()
                        // When the document is already stored locally but has no content entry for
                        // this course, a "conversionQueue" entry with the same contentTypeId under
                        // course -50 is deleted before the new content entry is built.
                        if (existingDocument != null && existingContent == null) {
                            val queuedQuery = realm.where(CourseContentDO::class.java)
                            queuedQuery.equalTo("contentType", "conversionQueue")
                            queuedQuery.equalTo("contentTypeId", document.contentTypeId)
                            // only entries whose courseContentId is not 0
                            val zero: Int = 0
                            queuedQuery.notEqualTo("courseContentId", zero)
                            queuedQuery.equalTo("courseId", -50L)
                            getInstance()
                            queuedQuery.equalTo("userId", getUserSession().userId)
                            val queuedContent = queuedQuery.findFirst()
                            queuedContent?.deleteFromRealm()
                        }
                        val documentDO: DocumentDO
                        // An existing document is updated in place from the server copy, keeping
                        // its managed row and course object; its id is overwritten with the server
                        // id because the match was made by file hash.
                        if (existingDocument != null) {
                            val documentVO = document.documentVO
                            val course = existingDocument.course
                            course.setSchool(documentVO.course.school)
                            course.setSubject(documentVO.course.department)
                            course.setNumber(documentVO.course.courseNumber)
                            course.setCanonicalCourseId(documentVO.course.courseId)
                            course.setSchoolId(documentVO.course.schoolId)
                            existingDocument.setId(documentVO.id)
                            existingDocument.setTitle(documentVO.title)
                            existingDocument.setSummary(documentVO.summary)
                            existingDocument.setPreviewUrl(documentVO.previewUrl)
                            existingDocument.setBackupPreviewUrl(documentVO.backupPreviewUrl)
                            existingDocument.setSummary(documentVO.summary)
                            existingDocument.setNumPages(documentVO.numPages)
                            existingDocument.setNumViews(documentVO.numViews)
                            existingDocument.setNumUnlocks(documentVO.numUnlocks)
                            existingDocument.setNumLikes(documentVO.numLikes)
                            existingDocument.setStatus(documentVO.status)
                            documentDO = existingDocument
                        } else {
                            // A new document gets the session user id, so the user-scoped
                            // file-hash lookup above finds it on later syncs.
                            documentDO = document.documentVO.toDocumentDO()
                            getInstance()
                            documentDO.setUserId(getUserSession().userId)
                        }
                        val content: CourseContentDO
                        val isNew: Boolean
                        if (existingContent == null) {
                            content = document.toCourseContentDO()
                            // New content only counts as new when no library course exists; with a
                            // course it is linked through contentDocuments instead of being passed
                            // to realm.copyToRealm.
                            isNew = libraryCourse == null
                        } else {
                            // Existing content is refreshed in place and is never copied again.
                            document.updateFolderContentDO(existingContent)
                            content = existingContent
                            isNew = false
                        }
                        // The document is attached first, so content that is added to the course
                        // list or copied to Realm already carries it.
                        content.setDocument(documentDO)
                        if (libraryCourse != null) {
                            // Adds the content only when no entry in the course's list has the
                            // same courseContentId and contentTypeId, which keeps repeated syncs
                            // from adding duplicates.
                            if (libraryCourse.contentDocuments.none {
                                    (it as CourseContentDO).courseContentId == document.courseContentId
                                            && it.contentTypeId == document.contentTypeId
                                }) {
                                libraryCourse.contentDocuments.add(content)
                            }
                        } else if (isNew) {
                            // Without a library course, only newly built content is copied.
                            // Existing content needs no copy because changes to a managed Realm
                            // object are saved by the commit.
                            realm.copyToRealm(content)
                        }
                        realm.commitTransaction()
                    } catch (e: Exception) {
                        realm.cancelTransaction()
                    }
                    // Skips the removal path below, which is reached only for documents with no
                    // entity, no status, or status "dmca".
                    continue
                }
                // removed or blocked documents: drop their cached files and database entries
                val contentQuery = realm.where(CourseContentDO::class.java)
                contentQuery.equalTo("contentType", "document")
                contentQuery.equalTo("contentTypeId", document.contentTypeId)
                val contents = contentQuery.findAll()
                val documentQuery = realm.where(DocumentDO::class.java)
                documentQuery.equalTo("id", document.contentTypeId)
                val documents = documentQuery.findAll()
                // Files are deleted before the transaction and whatever its outcome; each path
                // comes from DocumentUtils.getDocumentPath for the converted document's id.
                val iterator = documents.iterator()
                while (iterator.hasNext()) {
                    val documentId = DocumentConverter.getDocumentFromDO(iterator.next() as DocumentDO).id
                    File(DocumentUtils.getDocumentPath(documentId)).delete()
                }
                try {
                    // Both result sets are deleted in one transaction, so a failure keeps the
                    // content rows and the document rows together.
                    realm.beginTransaction()
                    contents.deleteAllFromRealm()
                    documents.deleteAllFromRealm()
                    realm.commitTransaction()
                } catch (e: Exception) {
                    realm.cancelTransaction()
                }
            }
        }

        /**
         * For each displayed question, in its own transaction, updates the row matching the id and
         * session user id, or inserts a converted copy tagged with the session user id. A failure
         * cancels only that question's transaction.
         */
        @JvmStatic
        fun syncQuestions(displayedQuestions: List<QuestionModel>) {
            val questionStore = RealmManager.getInstance().questionStore!!
            for (question in displayedQuestions) {
                val realm = questionStore.realm
                try {
                    realm.beginTransaction()
                    val query = realm.where(QuestionDO::class.java)
                    query.equalTo("id", question.id)
                    getInstance()
                    query.equalTo("userId", getUserSession().userId)
                    val questionDO = query.findFirst()
                    if (questionDO != null) {
                        questionDO.setTitle(question.title)
                        questionDO.setLastUpdateUnix(question.lastUpdateUnix)
                        questionDO.setDerivedQuestionStatus(question.derivedQuestionStatus)
                        questionDO.setDeposited(question.deposited)
                        questionDO.setThumbnailUrl(question.thumbnailUrl)
                    } else {
                        val newQuestion = question.toQuestionDO()
                        getInstance()
                        newQuestion.setUserId(getUserSession().userId)
                        realm.copyToRealm(newQuestion)
                    }
                    realm.commitTransaction()
                } catch (e: Exception) {
                    realm.cancelTransaction()
                }
            }
        }
        
        /**
         * Returns true whenever the stored user's username is non-empty. The functions here use it
         * to decide whether user-specific rows and counts apply.
         */
        @JvmStatic
        fun hasPendingItems(): Boolean {
            return !UserPrefs.getInstance().user.username.isEmpty()
        }

        @JvmStatic
        fun saveEntity(resource: CHNotificationDO?) {
            val resourceStore = RealmManager.getInstance().resourceStore!!
            resourceStore.saveNotification(resource)
        }

        /**
         * A courseId of -2 stores the time in preferences under a key chosen by content type; for
         * example, ("document", t) writes SavedDocumentsCoursesSyncedTime = t. Any other content
         * type with -2 is ignored, and any other courseId is passed to the falcon client for that
         * course.
         */
        @JvmStatic
        fun setSyncedTime(courseId: Long, syncedTime: Long, contentType: String) {
            if (courseId == -2L) {
                when(contentType) {
                    "question" -> {
                        UserPrefs.getInstance().preferences.edit()
                            .putLong("SavedQuestionsCoursesSyncedTime", syncedTime).apply()
                    }
                    "conversionQueue" -> {
                        UserPrefs.getInstance().preferences.edit()
                            .putLong("UploadedDocumentsSyncedTime", syncedTime).apply()
                    }
                    "document" -> {
                        UserPrefs.getInstance().preferences.edit()
                            .putLong("SavedDocumentsCoursesSyncedTime", syncedTime).apply()
                    }
                }
            } else {
                RealmManager.getInstance().falconClient!!.updateCourseTimeLastSynced(courseId, syncedTime, contentType)
            }
        }

        /**
         * Appends the converted pending thread to the child list of the first thread whose id
         * equals threadId, within the session user's question. If no thread matches, the commit
         * writes nothing; if the question is missing, the !! throws and the transaction is
         * cancelled.
         */
        @JvmStatic
        fun addChildThread(questionId: Long, threadId: Long, pendingThread: QAThread) {
            val realm = RealmManager.getInstance().questionStore!!.realm
            try {
                realm.beginTransaction()
                getInstance()
                val userId = getUserSession().userId
                val query = realm.where(QuestionDO::class.java)
                query.equalTo("id", questionId)
                query.equalTo("userId", userId)
                for (thread in query.findFirst()!!.threads) {
                    if (thread.id == threadId) {
                        thread.childThreads.add(pendingThread.toQAThreadDO())
                        break
                    }
                }
                realm.commitTransaction()
            } catch (ex:Exception) {
                realm.cancelTransaction()
            }
        }

        /**
         * Looks up the course through the falcon client and formats its stored sync time for the
         * content type. Unknown types give an empty string, and the !! throws if no course is
         * found.
         */
        @JvmStatic
        fun getLastSyncedTimeText(courseId: Long, contentType: String): String? {
            val course = RealmManager.getInstance().falconClient!!.getCourseByFolderInstanceId(courseId)!!
            return when (contentType) {
                "question" -> TimeUtils.getFormattedDate(Date(course.timeQuestionsLastSynced))
                "conversionQueue" -> TimeUtils.getFormattedDate(Date(course.timeUploadedDocumentsLastSynced))
                "document" -> TimeUtils.getFormattedDate(Date(course.timeDocumentsLastSynced))
                else -> ""
            }
        }

        // Piecewise-linear lookup: maps value through the sourceValues -> targetValues table, keeping its sign
        @JvmStatic
        fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            // binarySearch requires sourceValues sorted in ascending order; a miss returns
            // -(insertionPoint) - 1, which the else branch turns back into the insertion point.
            val index = Arrays.binarySearch(sourceValues, absValue)
            val result: Float
            // On an exact hit, for example with sourceValues [1, 3], targetValues [2, 10] and
            // value -3, the result is -10.
            if (index >= 0) {
                result = sign * targetValues[index]
            } else {
                val upperIndex = -(index + 1)
                val lowerIndex = upperIndex - 1
                // Beyond the last source value, the last pair's ratio is extended using the signed
                // value: value 5 gives 10 / 3 * 5 ≈ 16.67. A last source of 0 yields 0 rather than
                // dividing by zero. An empty sourceValues reaches this branch with lowerIndex -1
                // and throws on the index.
                if (lowerIndex >= sourceValues.size - 1) {
                    val lastSource = sourceValues[sourceValues.size - 1]
                    val lastTarget = targetValues[sourceValues.size - 1]
                    result = if (lastSource != 0.0f) lastTarget / lastSource * value else 0.0f
                } else {
                    val startSource: Float
                    val endSource: Float
                    val startTarget: Float
                    val endTarget: Float
                    // Below the first source value, the segment starts at (0, 0); for example,
                    // value 0.5 interpolates toward (1, 2) and gives 1.0.
                    if (lowerIndex == -1) {
                        endSource = sourceValues[0]
                        endTarget = targetValues[0]
                        startSource = 0.0f
                        startTarget = 0.0f
                    } else {
                        startSource = sourceValues[lowerIndex]
                        endSource = sourceValues[upperIndex]
                        startTarget = targetValues[lowerIndex]
                        endTarget = targetValues[upperIndex]
                    }
                    // Between two entries, value -2 lies halfway from 1 to 3, so the fraction is
                    // 0.5 and the result is -(8 * 0.5 + 2) = -6. Equal endpoints give a fraction
                    // of 0 rather than dividing by zero, and the clamp keeps the fraction within
                    // [0, 1].
                    val fraction = if (startSource == endSource) 0.0f else (absValue - startSource) / (endSource - startSource)
                    result = sign * ((endTarget - startTarget) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTarget)
                }
            }
            return result
        }

        @JvmStatic
        fun saveUserProfile(user: UserInfo) {
            val preferences = UserPrefs.getInstance().preferences
            preferences.edit().putString("userId", user.userId).apply()
            preferences.edit().putString("username", user.username).apply()
            preferences.edit().putString("email", user.email).apply()
            preferences.edit().putString("school", user.school).apply()
            if (user.getSchoolId() != null) {
                preferences.edit().putLong("schoolId", user.getSchoolId()!!.toLong()).apply()
            }
            preferences.edit().putLong("numberOfUnlocks", user.unlocksRemaining.toLong()).apply()
            preferences.edit().putBoolean("isPremier", user.premier).apply()
            preferences.edit().putString("profilePhoto", user.profilePhoto).apply()
            preferences.edit().putInt("tutorQuestionsRemaining", user.tutorQuestionsRemaining)
                .apply()
            preferences.edit().putBoolean("hasValidCreditCard", user.hasValidCreditCard()).apply()
            preferences.edit().putString("expirationDate", user.getExpirationDate()).apply()
            preferences.edit().putBoolean("isSubscriptionPaused", user.isSubscriptionPaused).apply()
            preferences.edit().putBoolean("canPauseSubscription", user.canPauseSubscription()).apply()
            preferences.edit().putString("lastPausedOn", user.lastPausedOn).apply()
            preferences.edit().putString("nextPauseDate", user.nextPauseDate).apply()
            preferences.edit().putString("resumeDate", user.resumeDate).apply()
            preferences.edit().putString("autoRenewDate", user.autoRenewDate).apply()
            preferences.edit().putBoolean("isGooglePlaySubscriber", user.isGooglePlaySubscriber)
                .apply()
            preferences.edit().putBoolean("isIOSSubscriber", user.isIOSSubscriber).apply()
            preferences.edit().putString("chatConsent", user.chatConsent).apply()
            preferences.edit().putString("chatConsentExpiration", user.chatConsentExpiration)
                .apply()
            preferences.edit().putBoolean("isSubscriptionInDunning", user.isSubscriptionInDunning)
                .apply()
            preferences.edit().putBoolean("isPhoneVerified", user.isPhoneVerified).apply()
            preferences.edit().putBoolean("isRestricted", user.isRestricted).apply()
            preferences.edit().putInt("verificationCount", user.verificationCount).apply()
            preferences.edit().putInt("questionCount", user.questionCount).apply()
            preferences.edit().putBoolean("isSubscriptionPromptEnabled", user.isSubscriptionPromptEnabled).apply()
            SessionInfo.get()
            SessionInfo.get().updateRollbar()
            updateFalconUser(false)
        }

        /**
         * True only for users without premier status, when the current time lies strictly between
         * the two fixed offset timestamps and SessionInfo reports a detected discount offer.
         * isAfter and isBefore compare instants, so the Chicago zone of now and the -05:00 offsets
         * of the bounds compare consistently.
         */
        @JvmStatic
        fun isPromotionActive(): Boolean {
            getInstance()
            if (!getUserSession().premier) {
                val currentDateTime: ZonedDateTime = ZonedDateTime.now(ZoneId.of("America/Chicago"))
                val promotionStartDate =
                    ZonedDateTime.parse("2023-08-28T08:59:59-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                val promotionEndDate =
                    ZonedDateTime.parse("2023-09-10T23:59:00-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                if (currentDateTime.isAfter(promotionStartDate) && currentDateTime.isBefore(promotionEndDate)
                    && SessionInfo.get().isDiscountOfferDetected
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun setHasValidCreditCard() {
            UserPrefs.getInstance().preferences.edit().putBoolean(
                "hasValidCreditCard",
                true
            ).apply()
        }

        @JvmStatic
        fun getSavedItemCount(): Int {
            val resourceStore = RealmManager.getInstance().resourceStore!!
            getInstance()
            val size: Int
            if (hasPendingItems()) {
                size = resourceStore.getNumUnreadNotifications()
            } else {
                size = 0
            }
            return size
        }

        /**
         * Returns the user held by UserPrefs; every user-scoped Realm query here filters on its
         * userId.
         */
        @JvmStatic
        fun getUserSession() = UserPrefs.getInstance().user

        /**
         * Double-checked creation: the outer test skips locking once the instance exists, and the
         * inner test inside the synchronized block keeps two threads from each creating one. The
         * instance is created with type 0.
         */
        @JvmStatic
        fun getInstance() : AppSession {
            if (instance == null) {
            synchronized(AppSession::class.java) {
            if (instance == null)
                instance = AppSession(0)
            }
            }
            return instance as AppSession
        }
    }
}
