package com.mitevel.mitevel.Application

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.a0_2

import media.MediaDataSourceProvider

import com.amplitude.core.platform.intercept.e_2
import com.amplitude.core.utilities.y_2
import com.mitevel.mitevel.API.ModeratorPassbackState
import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.Rejections
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.gms.internal.auth.n_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import io.realm.Realm
import io.realm.r_2
import io.realm.w_2
import io.realm.x_2

import java.io.File
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Date
import java.util.LinkedList

import analytics.AnalyticsListener
import app.bits.ComposeUtils
import app.config2.DocumentUtils
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Models.UserInfo
import async.Continuation2
import barcode.QrBitBuffer
import barcode.QrEncoder
import cards.RoundedCardDrawable
import cards.ShadowPadding
import codec.Codec
import codec.CodecRegistry
import codec.MappingCodec
import codec.PlainCodec
import compat.PackageInfoHelper
import conversion.DocumentConverter
import criteria.LayoutCriteria
import elevation.CardElevationHandler
import formats.CodecMode
import formatting.DateUtils
import handlers.CompositeHandler
import helpers.IndexedHandler
import layouter.LayoutItem
import layouter.LayoutState
import linemodifier.LineModifier
import linemodifier.LineModifierFactory
import linerule.LineRule
import prefs.UserPrefs
import records.BrazeNotificationRecord
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * type selects the spacing in applyLineSpacing: 1 centres vertically, 2 spreads to the right,
 * anything else uses the default branch.
 */
class AppSession(@JvmField val type: Int) : LayoutCriteria, LineModifierFactory, LineModifier, LineRule,
    Callback<Rejections>, QrEncoder, Continuation<Any?, Any?>, AnalyticsListener, CardElevationHandler,
    MediaDataSourceProvider, e_2 {

    /**
     * The secondary constructors only pick a type; their arguments are not stored.
     */
    constructor(userRepository: UserRepository) : this(25)

    constructor(storage: y_2) : this(23)

    constructor(uri: Uri, scale: Float) : this(13)

    companion object {
        @JvmField
        var instance : AppSession? = null

        @JvmStatic
        val authToken: String?
            get() = UserPrefs.getInstance().preferences.getString("authToken", "")

        @JvmStatic
        val userQuestions: ArrayList<Any?>
            get() {
                val questionStore = RealmManager.getInstance().questionStore
                val questions = ArrayList<Any?>()
                getInstance()
                val loggedIn = hasPendingItems()
                val realm = questionStore.realm
                val results = if (loggedIn) {
                    val query = realm.where(QuestionDO::class.java)
                    query.beginGroup()
                    getInstance()
                    query.equalTo("userId", getUserSession().userId)
                    query.or()
                    query.equalTo("userId", "0")
                    query.endGroup()
                    query.equalTo("askedByUser", true)
                    query.equalTo("type", "multi-answer")
                    query.findAll().b()
                } else {
                    val query = realm.where(QuestionDO::class.java)
                    query.equalTo("userId", "0")
                    query.equalTo("askedByUser", true)
                    query.equalTo("type", "multi-answer")
                    query.findAll().b()
                }
                val iterator = r_2(results)
                while (iterator.hasNext()) {
                    questions.add(ComposeUtils.toQuestionModel(iterator.next() as QuestionDO))
                }
                return questions
            }

        @JvmStatic
        val androidId: String?
         get() {
            // Needs MyApplication.appContext to be set; the !! throws otherwise.
            return Settings.Secure.getString(
                MyApplication.appContext!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )
         }

        @JvmStatic
        fun markQuestionViewed(questionID: Long) {
            val realm = RealmManager.getInstance().questionStore.realm
            try {
                realm.beginTransaction()
                val query = realm.where(QuestionDO::class.java)
                query.equalTo("id", questionID)
                getInstance()
                query.equalTo("userId", getUserSession().userId)
                // A missing question makes findFirst() null, the !! throws, and the catch cancels
                // the transaction, so the call then does nothing.
                query.findFirst()!!
                    .setTimeLastViewed(System.currentTimeMillis() + (5 * 1000.toLong()))
                realm.commitTransaction()
            } catch (ex:Exception) {
                realm.cancelTransaction()
            }
        }

        @JvmStatic
        fun markDocumentAccessed(documentId: Long) {
            RealmManager.getInstance().ratingComponent.markAccessed(documentId, 0, "document")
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
                // longVersionCode exists only from API 28; older releases use the int versionCode.
                return if (sdkVersion >= 28) {
                    packageInfo.longVersionCode
                } else if (sdkVersion >= 28) {
                    PackageInfoHelper.getVersionCode(packageInfo)
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // -1 is returned when the package lookup fails.
                return -1
            }
        }

        @JvmStatic
        val versionName: String?
            get() = try {
                MyApplication.appContext!!.getPackageManager()
                    .getPackageInfo(MyApplication.appContext!!.getPackageName(), 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }

        @JvmStatic
        fun hasUserData(): Boolean {
            getInstance()
            // True when either remaining tutor questions or bonus questions are above zero.
            return (getUserSession().tutorQuestionsRemaining > 0
                    || UserPrefs.getInstance().bonusQuestions > 0L)
        }

        @JvmStatic
        val sessionCookie: String
            get() = "PHPSESSID=" + UserPrefs.getInstance().preferences.getString(
                "phpsessionid",
                ""
            ) + "; path=/;"

        // The counter is never reset; from the fifth call on, every call passes the "referrer"
        // flag to a0_2.q again.
        @JvmStatic
        fun incrementReferrerAttempts() {
            val prefs = UserPrefs.getInstance()
            var attempts =
                prefs.preferences.getInt("referrerAttemps", 0)
            prefs.preferences.edit().putInt("referrerAttemps", ++attempts).apply()
            if (attempts >= 5) {
                a0_2.q(
                    prefs.preferences,
                    "referrer",
                    true
                )
            }
        }

        // Each document gets its own transaction, so a failure cancels only that document and the
        // loop goes on.
        @JvmStatic
        fun syncLibraryDocuments(displayedDocuments: List<LibraryDocument>) {
            val documentStore = RealmManager.getInstance().documentStore
            for (document in displayedDocuments) {
                val entity = document.entity
                val realm = documentStore.realm
                // A document with no entity, no status or status "dmca" takes the removal path
                // below instead of being stored.
                if (entity != null && document.status != null && document.status != "dmca") {
                    try {
                        realm.beginTransaction()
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
                        // The file hash is already stored but this content row is not, so the
                        // matching conversionQueue entry in course -50 is deleted before the
                        // content is linked.
                        if (existingDocument != null && existingContent == null) {
                            val queuedQuery = realm.where(CourseContentDO::class.java)
                            queuedQuery.equalTo("contentType", "conversionQueue")
                            queuedQuery.equalTo("contentTypeId", document.contentTypeId)
                            // only entries whose courseContentId is not 0
                            val zero: Int = 0
                            val queryRealm = queuedQuery.realm
                            queryRealm.k()
                            val keyPathMapping = queryRealm.l.e
                            val value = x_2(io.realm.n_2(zero, w_2.INTEGER))
                            queuedQuery.query.d(keyPathMapping, "courseContentId", value)
                            queuedQuery.equalTo("courseId", -50L)
                            getInstance()
                            queuedQuery.equalTo("userId", getUserSession().userId)
                            val queuedContent = queuedQuery.findFirst()
                            queuedContent?.deleteFromRealm()
                        }
                        val documentDO: DocumentDO
                        // The row found by file hash is updated in place, including its id, so
                        // existing links to it stay valid.
                        if (existingDocument != null) {
                            val documentVO = document.documentVO
                            val course = existingDocument.course
                            course.setSchool(documentVO.course.school)
                            course.setSubject(documentVO.course.subject)
                            course.setNumber(documentVO.course.number)
                            course.setCanonicalCourseId(documentVO.course.canonicalCourseId)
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
                            documentDO = document.documentVO.toDocumentDO()
                            // New rows get the current user's id because every lookup here filters
                            // on userId.
                            getInstance()
                            documentDO.setUserId(getUserSession().userId)
                        }
                        val content: CourseContentDO
                        val isNew: Boolean
                        if (existingContent == null) {
                            content = document.toCourseContentDO()
                            // New content only counts as new when no library course exists; with a
                            // course it is linked through contentDocuments instead of being passed
                            // to realm.K.
                            isNew = libraryCourse == null
                        } else {
                            document.updateFolderContentDO(existingContent)
                            content = existingContent
                            isNew = false
                        }
                        content.setDocument(documentDO)
                        if (libraryCourse != null) {
                            // The link is skipped when the course already holds an entry with the
                            // same courseContentId and contentTypeId, so repeated syncs add no
                            // duplicates.
                            if (libraryCourse.contentDocuments.none {
                                    it.courseContentId == document.courseContentId
                                            && it.contentTypeId == document.contentTypeId
                                }) {
                                libraryCourse.contentDocuments.add(content)
                            }
                        } else if (isNew) {
                            realm.K(content)
                        }
                        realm.commitTransaction()
                    } catch (e: Exception) {
                        realm.cancelTransaction()
                    }
                    // Stored documents skip the removal path below.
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
                // PDF files are deleted before the transaction, so they are gone even when the
                // database delete is cancelled.
                val iterator = r_2(documents)
                while (iterator.hasNext()) {
                    val documentId = DocumentConverter.toDocumentVO(iterator.next() as DocumentDO).id
                    File(DocumentUtils.buildPdfPath(documentId)).delete()
                }
                try {
                    realm.beginTransaction()
                    contents.deleteAllFromRealm()
                    documents.deleteAllFromRealm()
                    realm.commitTransaction()
                } catch (e: Exception) {
                    realm.cancelTransaction()
                }
            }
        }

        @JvmStatic
        fun syncQuestions(displayedQuestions: List<QuestionModel>) {
            val questionStore = RealmManager.getInstance().questionStore
            for (question in displayedQuestions) {
                val realm = questionStore.realm
                try {
                    realm.beginTransaction()
                    val query = realm.where(QuestionDO::class.java)
                    query.equalTo("id", question.id)
                    getInstance()
                    query.equalTo("userId", getUserSession().userId)
                    val questionDO = query.findFirst()
                    // Only the listed fields are refreshed; other stored fields of the question
                    // are kept.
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
                        realm.K(newQuestion)
                    }
                    realm.commitTransaction()
                } catch (e: Exception) {
                    realm.cancelTransaction()
                }
            }
        }
        
        // True when a username is stored; the other methods use this to tell a signed-in user from
        // an anonymous one.
        @JvmStatic
        fun hasPendingItems(): Boolean {
            return !UserPrefs.getInstance().user.username.isEmpty()
        }

        @JvmStatic
        fun saveEntity(resource: BrazeNotificationRecord?) {
            val resourceStore = RealmManager.getInstance().resourceStore
            // Callers that lock the same store object run their transactions one at a time.
            synchronized(resourceStore) {
                try {
                    (resourceStore.realm as Realm).beginTransaction()
                    (resourceStore.realm as Realm).L(resource)
                    (resourceStore.realm as Realm).commitTransaction()
                } catch (e: Exception) {
                    (resourceStore.realm as Realm).cancelTransaction()
                }
            }
        }

        @JvmStatic
        fun setSyncedTime(courseId: Long, syncedTime: Long, contentType: String) {
            // courseId -2 is kept in preferences per content type; any other content type is
            // ignored there.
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
                val realm = RealmManager.getInstance().falconClient.realm as Realm
                try {
                    realm.beginTransaction()
                    val query = realm.where(LibraryCourseDO::class.java)
                    getInstance()
                    query.equalTo("userId", getUserSession().userId)
                    query.equalTo("courseId", courseId)
                    val libraryCourse = query.findFirst()
                    // With no matching course, or an unknown content type, the transaction commits
                    // without changes.
                    if (libraryCourse != null) {
                        when (contentType) {
                            "question" -> libraryCourse.setTimeQuestionsLastSynced(syncedTime)
                            "document" -> libraryCourse.setTimeDocumentsLastSynced(syncedTime)
                            "conversionQueue" -> libraryCourse.setTimeUploadedDocumentsLastSynced(syncedTime)
                        }
                    }
                    realm.commitTransaction()
                } catch (e: Exception) {
                    realm.cancelTransaction()
                }
            }
        }

        @JvmStatic
        fun addChildThread(questionId: Long, threadId: Long, pendingThread: QAThread) {
            val realm = RealmManager.getInstance().questionStore.realm
            try {
                realm.beginTransaction()
                getInstance()
                val userId = getUserSession().userId
                val query = realm.where(QuestionDO::class.java)
                query.equalTo("id", questionId)
                query.equalTo("userId", userId)
                // Only top-level threads are searched, and the child goes to the first match; with
                // no match the transaction commits with nothing added.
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

        @JvmStatic
        fun getLastSyncedTimeText(courseId: Long, contentType: String): String? {
            val course = RealmManager.getInstance().falconClient.getCourse(courseId)
            // Unknown content types give an empty string instead of a date.
            return when (contentType) {
                "question" -> DateUtils.formatDate(Date(course.timeQuestionsLastSynced))
                "conversionQueue" -> DateUtils.formatDate(Date(course.timeUploadedDocumentsLastSynced))
                "document" -> DateUtils.formatDate(Date(course.timeDocumentsLastSynced))
                else -> ""
            }
        }

        // Piecewise-linear lookup: maps value through the sourceValues -> targetValues table, keeping its sign
        @JvmStatic
        fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            val index = Arrays.binarySearch(sourceValues, absValue)
            val result: Float
            if (index >= 0) {
                result = sign * targetValues[index]
            } else {
                val upperIndex = -(index + 1)
                val lowerIndex = upperIndex - 1
                // Past the last source value the line through the origin and the last point is
                // extended: 8 gives 40 / 4 * 8 = 80. Because it scales value, not absValue, the
                // sign is already in the result.
                if (lowerIndex >= sourceValues.size - 1) {
                    val lastSource = sourceValues[sourceValues.size - 1]
                    val lastTarget = targetValues[sourceValues.size - 1]
                    result = if (lastSource != 0.0f) lastTarget / lastSource * value else 0.0f
                } else {
                    val startSource: Float
                    val endSource: Float
                    val startTarget: Float
                    val endTarget: Float
                    // Below the first source value the segment runs from (0, 0) to the first
                    // point, so 0.5 gives 5.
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
                    // Equal neighbouring sources would divide by zero, so the fraction becomes 0
                    // and the start target is used; the clamp keeps the fraction within 0 to 1.
                    val fraction = if (startSource == endSource) 0.0f else (absValue - startSource) / (endSource - startSource)
                    result = sign * ((endTarget - startTarget) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTarget)
                }
            }
            return result
        }

        @JvmStatic
        fun createCodec(mode: CodecMode): Codec {
            return when (mode) {
                // CodecRegistry.initialize() runs before the mapping codec gets its empty entries
                // map; other modes get PlainCodec(0).
                CodecMode.MAPPING -> {
                    val codec = MappingCodec(0, 0.toByte())
                    CodecRegistry.initialize()
                    codec.entries = HashMap()
                    codec
                }
                else -> PlainCodec(0)
            }
        }

        @JvmStatic
        fun saveUserProfile(user: UserInfo) {
            // Each key is committed by its own apply(), so a reader can briefly see some new and
            // some old values.
            val preferences = UserPrefs.getInstance().preferences
            preferences.edit().putString("userId", user.userId).apply()
            preferences.edit().putString("username", user.username).apply()
            preferences.edit().putString("email", user.email).apply()
            preferences.edit().putString("school", user.school).apply()
            // A null schoolId leaves any previously stored schoolId in place.
            if (user.getSchoolId() != null) {
                preferences.edit().putLong("schoolId", user.getSchoolId()!!.toLong()).apply()
            }
            preferences.edit().putLong("numberOfUnlocks", user.unlocksRemaining.toLong()).apply()
            preferences.edit().putBoolean("isPremier", user.isSubscriptionActive).apply()
            preferences.edit().putString("profilePhoto", user.profilePhoto).apply()
            preferences.edit().putInt("tutorQuestionsRemaining", user.tutorQuestionsRemaining)
                .apply()
            preferences.edit().putBoolean("hasValidCreditCard", user.hasValidCreditCard()).apply()
            preferences.edit().putString("expirationDate", user.getExpirationDate()).apply()
            preferences.edit().putBoolean("isSubscriptionPaused", user.isPaused).apply()
            preferences.edit().putBoolean("canPauseSubscription", user.canPause()).apply()
            preferences.edit().putString("lastPausedOn", user.lastPausedOn).apply()
            preferences.edit().putString("nextPauseDate", user.nextPauseDate).apply()
            preferences.edit().putString("resumeDate", user.resumeDate).apply()
            preferences.edit().putString("autoRenewDate", user.autoRenewDate).apply()
            preferences.edit().putBoolean("isGooglePlaySubscriber", user.isGooglePlaySubscriber)
                .apply()
            preferences.edit().putBoolean("isIOSSubscriber", user.isIOSSubscriber).apply()
            preferences.edit().putString("chatConsent", user.userChatConsent).apply()
            preferences.edit().putString("chatConsentExpiration", user.userChatConsentExpiration)
                .apply()
            preferences.edit().putBoolean("isSubscriptionInDunning", user.isSubscriptionInDunning)
                .apply()
            // Runs after all preferences are written, so these calls see the new profile.
            ImageReaderHolder.getInstance()
            ImageReaderHolder.configure()
            ComposeUtils.updateCurrentUser(false)
        }

        @JvmStatic
        fun isPromotionActive(): Boolean {
            getInstance()
            // Active subscribers never see the promotion.
            if (!getUserSession().isSubscriptionActive) {
                val currentDateTime: ZonedDateTime = ZonedDateTime.now(ZoneId.of("America/Chicago"))
                val promotionStartDate =
                    ZonedDateTime.parse("2023-08-28T08:59:59-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                val promotionEndDate =
                    ZonedDateTime.parse("2023-09-10T23:59:00-05:00", DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                // Both bounds are exclusive, and ZonedDateTime compares instants, so the zone
                // chosen for now does not shift the window.
                if (currentDateTime.isAfter(promotionStartDate) && currentDateTime.isBefore(promotionEndDate)
                    && ImageReaderHolder.getInstance().isPromotionOnProductSync
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun setHasValidCreditCard() {
            a0_2.q(
                UserPrefs.getInstance().preferences,
                "hasValidCreditCard",
                true
            )
        }

        @JvmStatic
        fun getSavedItemCount(): Int {
            val resourceStore = RealmManager.getInstance().resourceStore
            getInstance()
            val size: Int
            // Without a stored username the count is 0 and the store is not queried.
            if (hasPendingItems()) {
                val query = (resourceStore.realm as Realm).where(BrazeNotificationRecord::class.java)
                getInstance()
                query.equalTo("userId", getUserSession().userId)
                query.h()
                size = query.findAll().size
            } else {
                size = 0
            }
            return size
        }

        @JvmStatic
        fun getUserSession() = UserPrefs.getInstance().user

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

    /**
     * maxPrice is applied as the card elevation; the drawable is only changed and invalidated when
     * the elevation or one of the two flags differs.
     */
    fun applyDiscount(holder: E4_2, maxPrice: Float) {
        val drawable = holder.b as RoundedCardDrawable
        val useCompatPadding = (holder.c as CardView).getUseCompatPadding()
        val preventCornerOverlap = (holder.c as CardView).getPreventCornerOverlap()
        if (maxPrice != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = maxPrice
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the card gets no padding; otherwise the shadow padding is rounded
        // up, so 3.2 becomes 4.
        if (!(holder.c as CardView).getUseCompatPadding()) {
            holder.o(0, 0, 0, 0)
        } else {
            val content = holder.b as RoundedCardDrawable
            val elevation = content.elevation
            val radius = content.radius
            val hPadding = Math.ceil(
                ShadowPadding.horizontalPadding(elevation, radius, (holder.c as CardView).getPreventCornerOverlap()).toDouble()
            ).toInt()
            val vPadding = Math.ceil(
                ShadowPadding.verticalPadding(elevation, radius, (holder.c as CardView).getPreventCornerOverlap()).toDouble()
            ).toInt()
            holder.o(hPadding, vPadding, hPadding, vPadding)
        }
    }

    override fun a(continuation: Continuation2): Any? {
        throw NullPointerException()
    }

    override fun b(continuation: Continuation2): Any? {
        throw NullPointerException()
    }

    override fun shouldSkipLine(state: LayoutState): Boolean = false

    override fun applyLineSpacing(state: LayoutState, items: LinkedList<LayoutItem>) {
        when (type) {
            // Moves every item down by half the free space above them, centring the line
            // vertically.
            1 -> {
                val offset = ComposeUtils.freeSpaceTop(state) / 2
                for (item in items) {
                    val rect = item.rect
                    rect.top += offset
                    rect.bottom += offset
                }
            }
            // Items are pushed right by growing offsets: free space 30 and itemCount 2 give a step
            // of 10, so the items move by 10 and 20.
            2 -> {
                val step = ComposeUtils.freeSpaceBottom(state) / (state.itemCount + 1)
                var offset = 0
                for (item in items) {
                    val rect = item.rect
                    offset += step
                    rect.left += offset
                    rect.right += offset
                }
            }
            else -> {
                val step = ComposeUtils.freeSpaceBottom(state) / state.itemCount
                var offset = step
                for (item in items) {
                    val rect = item.rect
                    val bounds = state.bounds
                    if (rect.right == bounds.end) {
                        val diff = bounds.end - rect.right
                        rect.left += diff
                        rect.right = bounds.end
                        rect.left -= offset
                        continue
                    }
                    rect.right -= offset
                    offset += step
                    rect.left -= offset
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // source must be an AssetFileDescriptor, or the cast throws; offset and length limit
        // reading to the asset's part of the underlying file.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    // ASCII encodation: digit pairs packed into one codeword, otherwise a latch to another mode or a single character
    override fun encodeCharacters(context: QrBitBuffer) {
        var position = context.position
        val message = context.message
        val length = message.length
        var digitCount: Int
        if (position < length) {
            var ch = message[position]
            digitCount = 0
            while (n_2.O(ch) && position < length) {
                digitCount++
                if (++position < length) {
                    ch = message[position]
                }
            }
        } else {
            digitCount = 0
        }
        if (digitCount >= 2) {
            var first = message[context.position].code
            var second = message[context.position + 1].code
            if (!n_2.O(first.toChar()) || !n_2.O(second.toChar())) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second.toChar())
            }
            // Subtracting 48, the code of '0', turns each digit character into its value 0 to 9.
            first -= 48
            second -= 48
            // Two digits become one codeword: "47" gives 4 * 10 + 7 + 130 = 177, and position
            // moves past both characters.
            context.writeCodeword((second + first * 10 + 130).toChar())
            context.position += 2
            return
        }
        var current = context.currentChar().code
        val mode = n_2.T(message, context.position, 0)
        // A nonzero mode from n_2.T writes that mode's latch codeword and sets newEncoding but
        // consumes no character, so the same position is encoded again under the new mode.
        if (mode != 0) {
            when (mode) {
                1 -> {
                    context.writeCodeword('\u00e6')
                    context.newEncoding = 1
                }
                2 -> {
                    context.writeCodeword('\u00ef')
                    context.newEncoding = 2
                }
                3 -> {
                    context.writeCodeword('\u00ee')
                    context.newEncoding = 3
                }
                4 -> {
                    context.writeCodeword('\u00f0')
                    context.newEncoding = 4
                }
                5 -> {
                    context.writeCodeword('\u00e7')
                    context.newEncoding = 5
                }
                else -> throw IllegalStateException("Illegal mode: " + mode)
            }
            return
        }
        // Characters for which n_2.P holds take two codewords: a fixed prefix, then the code minus
        // 127, so code 200 is written as 73.
        if (n_2.P(current.toChar())) {
            context.writeCodeword('\u00eb')
            current -= 127
            context.writeCodeword(current.toChar())
            context.position++
            return
        }
        // Any other character is written as its code plus one, so 'A' (65) becomes 66.
        context.writeCodeword((current + 1).toChar())
        context.position++
    }

    override fun onFailure(call: Call<Rejections>, t: Throwable) {
        ModeratorPassbackState.getInstance().updateRejections(null)
    }

    override fun onResponse(call: Call<Rejections>, response: Response<Rejections>) {
        // Any code other than 200 clears the rejections, the same as a failed call.
        if (response.code() == 200) {
            ModeratorPassbackState.getInstance().updateRejections(response.body())
        } else {
            ModeratorPassbackState.getInstance().updateRejections(null)
        }
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // Same contract as setExtractorSource: an AssetFileDescriptor, read only within its offset
        // and length.
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * True only when the current position plus the extra space overruns the end and the position
     * is already past the start, so the first item of a line never breaks it. With bounds 0 to
     * 100: position 80 and extra 30 gives true, position 0 gives false.
     */
    override fun test(state: LayoutState): Boolean {
        val reach = state.currentPosition + state.extraSpace
        val bounds = state.bounds
        return reach > bounds.end && state.currentPosition > bounds.start
    }

    override fun primaryLineModifier(): LineModifier {
        return CompositeHandler(6)
    }

    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            task.exception
        }
        return null
    }

    override fun secondaryLineModifier(): LineModifier {
        return IndexedHandler(5)
    }

    override fun initLogging(id: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
}
