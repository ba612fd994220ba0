/*
 * Keeps one process-wide set of Realm-backed stores. getInstance creates the manager under a class
 * lock and calls initRealm. initRealm opens the realm at schema version 32, hands the single Realm
 * instance to each store, then runs up to three clean-ups chosen by flags. The flags are set only
 * through the companion setters and are read after Realm.getInstance returns, so any setting made
 * before then, including during the migration that call runs, decides which clean-ups happen. On a
 * schema mismatch the file is deleted and initRealm starts over.
 */
package app.dispatch2

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Persistence.Database.ABTestDBManager
import com.mitevel.mitevel.Persistence.Database.ContentDBManager
import com.mitevel.mitevel.Persistence.Database.CoursesDBManager
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Persistence.Database.NotificationsDBManager
import com.mitevel.mitevel.Persistence.Database.RecentSearchesDBManager
import com.mitevel.mitevel.Persistence.Database.SearchSuggestionsDBManager
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmMigrationNeededException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class RealmManager {
    /**
     * Each store stays null until initRealm assigns it, and the clean-up methods below dereference
     * them with !!, so they must not run before initRealm has set them.
     */
    var documentStore: DocumentRepository? = null
        set(value) { field = value }
    var resourceStore: NotificationsDBManager? = null
        set(value) { field = value }
    var questionStore: QuestionRepository? = null
        set(value) { field = value }
    var falconClient: CoursesDBManager? = null
        set(value) { field = value }
    var brazeClient: SearchSuggestionsDBManager? = null
        set(value) { field = value }
    var userStore: ABTestDBManager? = null
        set(value) { field = value }
    var ratingComponent: ContentDBManager? = null
        set(value) { field = value }
    var sessionEventStore: RecentSearchesDBManager? = null
        set(value) { field = value }
    /**
     * None of the three flags is reset in this class, so when initRealm reruns after deleting the
     * file, the clean-ups it selected run again.
     */
    var documentMigrationNeeded = false
    var refreshRequested = false
    var questionUrlFixNeeded = false

    companion object {
        /**
         * Exposed as a public static field, so code reading it directly sees null until the first
         * getInstance call finishes.
         */
        @JvmField
        var instance: RealmManager? = null

        @JvmStatic
        fun setDocumentMigrationNeeded(realmManager: RealmManager) {
            realmManager.documentMigrationNeeded = true
        }

        @JvmStatic
        fun setRefreshRequested(realmManager: RealmManager) {
            realmManager.refreshRequested = true
        }

        @JvmStatic
        fun setQuestionUrlFixNeeded(RealmManager: RealmManager){
            RealmManager.questionUrlFixNeeded = true
        }

        // Double-checked locking singleton
        @JvmStatic
        fun getInstance(): RealmManager {
            if (instance == null) {
                synchronized(RealmManager::class.java) {
                    if (instance == null) {
                        // instance is assigned only after initRealm returns, so if setup throws it
                        // stays null and the next getInstance call tries again.
                        val rm = RealmManager()
                        rm.initRealm()
                        instance = rm
                    }
                }
            }
            return instance!!
        }
    }

    // Deletes the current user's stored documents whose ids are not in the unlocked set
    fun removeUnlockedDocuments(prefs: SharedPreferences) {
        val documentsToDelete: MutableList<DocumentDO> = ArrayList<DocumentDO>()
        val documentDOQuery =
            documentStore!!.realm.where(DocumentDO::class.java)

        // The group matches documents owned by the current session user or stored with userId "0";
        // documents of other users are left alone.
        documentDOQuery.beginGroup()
        documentDOQuery.equalTo("userId", AppSession.getUserSession().userId)
        documentDOQuery.or()
        documentDOQuery.equalTo("userId", "0")
        documentDOQuery.endGroup()

        val allDocuments = documentDOQuery.findAll()
        val unlockedDocuments = prefs.getStringSet("unlockedDocuments", HashSet<String?>())
        val documentIterator: Iterator<DocumentDO?> = allDocuments.iterator()
        while (documentIterator.hasNext()) {
            val documentDO = documentIterator.next() as DocumentDO
            // Ids are compared as strings against the preference set. With unlocked ids {"5", "7"}
            // and matching documents 5, 6 and 7, only 6 is deleted, and a missing preference means
            // every matched document is deleted.
            if (!unlockedDocuments!!.contains(documentDO.getId().toString())) {
                documentsToDelete.add(documentDO)
            }
        }

        if (!documentsToDelete.isEmpty()) {
            val realm = documentStore!!.realm

            // Deletion happens after the query loop ends, inside one transaction. Any exception
            // cancels it, so none of the collected documents are removed, and the exception is not
            // rethrown.
            try {
                realm.beginTransaction()

                for (document in documentsToDelete) {
                    document.deleteFromRealm()
                }

                realm.commitTransaction()
            } catch (ex: Exception) {
                realm.cancelTransaction()
            }
        }
    }

    // Deletes stored questions whose ids are not in the unlocked set
    fun removeUnlockedQuestions(prefs: SharedPreferences) {
        val questionsToDelete: MutableList<QuestionDO> = ArrayList<QuestionDO>()
        // Unlike documents, questions are not filtered by user, so every stored question whose id
        // is absent from the set is removed.
        val allQuestions = questionStore!!.findAll()
        val unlockedQuestions = prefs.getStringSet("unlockedQuestions", HashSet<String?>())
        val questionIterator: Iterator<QuestionDO?> = allQuestions.iterator()
        while (questionIterator.hasNext()) {
            val questionDO = questionIterator.next() as QuestionDO
            if (!unlockedQuestions!!.contains(questionDO.getId().toString())) {
                questionsToDelete.add(questionDO)
            }
        }

        if (!questionsToDelete.isEmpty()) {
            val realm = questionStore!!.realm

            try {
                realm.beginTransaction()

                for (question in questionsToDelete) {
                    question.deleteFromRealm()
                }

                realm.commitTransaction()
            } catch (ex: Exception) {
                realm.cancelTransaction()
            }
        }
    }

    // Clears the threads and sets an empty resource URL on questions that have none
    fun fixQuestionResourceUrls() {
        val questionRepository = questionStore!!
        val realm = questionRepository.realm

        // All updates share one transaction, so an exception on any question rolls back the
        // changes to every question.
        try {
            realm.beginTransaction()

            val questionIterator: Iterator<QuestionDO?> = questionRepository.findAll().iterator()
            while (questionIterator.hasNext()) {
                val questionDO = questionIterator.next() as QuestionDO?
                if (questionDO!!.getResourceUrl() == null) {
                    questionDO.setThreads(null)
                    // Storing an empty string rather than null means the same question is not
                    // matched again on a later run.
                    questionDO.setResourceUrl("")
                }
            }

            realm.commitTransaction()
        } catch (ex: Exception) {
            realm.cancelTransaction()
        }
    }

    // Opens the realm and sets up the stores; on a schema mismatch the realm file is deleted and setup runs again
    fun initRealm() {
        // appContext!! throws if the application context has not been set, and Realm.init must run
        // before the configuration builder is used.
        val context = MyApplication.appContext!!

        Realm.init(context)

        val realmConfig = RealmConfiguration.Builder()
        realmConfig.schemaVersion(32L)
        // The twin DatabaseManager opens the same file first, migrating it and running its clean-ups.
        realmConfig.migration(DatabaseManager.get().migrationModule)
        val configuration = realmConfig.build()

        try {
            val realm = Realm.getInstance(configuration)

            // Every store receives the same Realm instance opened on the calling thread. The
            // document and question stores must exist before the clean-ups below use them, and
            // ratingComponent must be set before migrate is called.
            initDocumentStore(realm)
            initQuestionStore(realm)
            initResourceStore(realm)
            initFalconClient(realm)
            initRatingComponent(realm)
            initUserStore(realm)
            initTransactionStore(realm)
            initSessionEventStore(realm)

            if (documentMigrationNeeded) {
                val context1 = MyApplication.appContext!!
                val prefs = PreferenceManager.getDefaultSharedPreferences(context1)
                removeUnlockedDocuments(prefs)
                removeUnlockedQuestions(prefs)
            }

            if (refreshRequested) {
                ratingComponent!!.migrate()
            }

            if (questionUrlFixNeeded) {
                fixQuestionResourceUrls()
            }
        } catch (ex: RealmMigrationNeededException) {
            val allowMigration = AtomicBoolean(true)
            // Realm.deleteRealm throws while an instance of the file is open.
            allowMigration.set(Realm.deleteRealm(configuration))
            allowMigration.get()
            // Restarts setup from the top against the recreated file, rebuilding every store on a
            // new Realm instance.
            initRealm()
        }

    }

    private fun initUserStore(realm: Realm) {
        userStore = ABTestDBManager(realm)
    }

    /**
     * The repository receives its realm through a property after construction, while the DB
     * managers take it as a constructor argument.
     */
    private fun initQuestionStore(realm: Realm) {
        val questionRepository = QuestionRepository()
        questionRepository.realm = realm
        questionStore = questionRepository
    }

    private fun initDocumentStore(realm: Realm) {
        val documentRepository = DocumentRepository()
        documentRepository.realm = realm
        documentStore = documentRepository
    }

    private fun initResourceStore(realm: Realm) {
        resourceStore = NotificationsDBManager(realm)
    }

    private fun initFalconClient(realm: Realm) {
        falconClient = CoursesDBManager(realm)
    }

    // Sets up brazeClient
    private fun initRatingComponent(realm: Realm) {
        brazeClient = SearchSuggestionsDBManager(realm)
    }

    // Sets up ratingComponent
    private fun initTransactionStore(realm: Realm) {
        ratingComponent = ContentDBManager(realm)
    }

    // Sets up sessionEventStore
    private fun initSessionEventStore(realm: Realm) {
        sessionEventStore = RecentSearchesDBManager(realm)
    }
}
