package app.dispatch2

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Repositories.ActionHandler
import com.mitevel.mitevel.Repositories.ContentHolder
import com.mitevel.mitevel.ui.Components.CompositeAdapter
import com.mitevel.falcon.PayloadWrapper
import com.google.android.gms.internal.fido.b_2
import com.google.firebase.sessions.l_2
import io.realm.F_2
import io.realm.D_2
import io.realm.exceptions.RealmMigrationNeededException
import io.realm.internal.OsObjectStore
import io.realm.internal.q_2
import io.realm.r_2
import io.realm.v_2
import tasks.MigrationFlagHolder
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class RealmManager {
    var documentStore: DocumentRepository? = null
        set(value) { field = value }
    var resourceStore: ContentHolder? = null
        set(value) { field = value }
    var questionStore: QuestionRepository? = null
        set(value) { field = value }
    var falconClient: PayloadWrapper? = null
        set(value) { field = value }
    var brazeClient: b_2? = null
        set(value) { field = value }
    var userStore: ActionHandler? = null
        set(value) { field = value }
    var ratingComponent: CompositeAdapter? = null
        set(value) { field = value }
    var sessionEventStore: l_2? = null
        set(value) { field = value }
    var documentMigrationNeeded = false
    var refreshRequested = false
    var questionUrlFixNeeded = false

    companion object {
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
            documentStore!!.realm.R(DocumentDO::class.java)

        documentDOQuery.a()
        documentDOQuery.e("userId", AppSession.getInstance().getUserSession().getUserId())
        documentDOQuery.j()
        documentDOQuery.e("userId", "0")
        documentDOQuery.b()

        val allDocuments = documentDOQuery.f()
        val unlockedDocuments = prefs.getStringSet("unlockedDocuments", HashSet<String?>())
        val documentIterator: q_2<DocumentDO?> = r_2(allDocuments)
        while (documentIterator.hasNext()) {
            val documentDO = documentIterator.next() as DocumentDO
            if (!unlockedDocuments!!.contains(documentDO.getId().toString())) {
                documentsToDelete.add(documentDO)
            }
        }

        if (!documentsToDelete.isEmpty()) {
            val realm = documentStore!!.realm

            try {
                realm.a()

                for (document in documentsToDelete) {
                    document.deleteFromRealm()
                }

                realm.l()
            } catch (ex: Exception) {
                realm.b()
            }
        }
    }

    // Deletes stored questions whose ids are not in the unlocked set
    fun removeUnlockedQuestions(prefs: SharedPreferences) {
        val questionsToDelete: MutableList<QuestionDO> = ArrayList<QuestionDO>()
        val allQuestions = questionStore!!.findAll()
        val unlockedQuestions = prefs.getStringSet("unlockedQuestions", HashSet<String?>())
        val questionIterator: q_2<QuestionDO?> = r_2(allQuestions)
        while (questionIterator.hasNext()) {
            val questionDO = questionIterator.next() as QuestionDO
            if (!unlockedQuestions!!.contains(questionDO.getId().toString())) {
                questionsToDelete.add(questionDO)
            }
        }

        if (!questionsToDelete.isEmpty()) {
            val realm = questionStore!!.realm

            try {
                realm.a()

                for (question in questionsToDelete) {
                    question.deleteFromRealm()
                }

                realm.l()
            } catch (ex: Exception) {
                realm.b()
            }
        }
    }

    // Clears the threads and sets an empty resource URL on questions that have none
    fun fixQuestionResourceUrls() {
        val questionRepository = questionStore!!
        val realm = questionRepository.realm

        try {
            realm.a()

            val questionIterator: q_2<QuestionDO?> = r_2(questionRepository.findAll())
            while (questionIterator.hasNext()) {
                val questionDO = questionIterator.next() as QuestionDO?
                if (questionDO!!.getResourceUrl() == null) {
                    questionDO.setThreads(null)
                    questionDO.setResourceUrl("")
                }
            }

            realm.l()
        } catch (ex: Exception) {
            realm.b()
        }
    }

    // Opens the realm and sets up the stores; on a schema mismatch the realm file is deleted and setup runs again
    fun initRealm() {
        val context = MyApplication.appContext!!

        synchronized(v_2::class.java) {
            v_2.P(context)
        }

        val realmConfig = F_2(io.realm.d_2.h)
        realmConfig.c = 32L
        realmConfig.d = MultiHandler(this, 0)
        val configuration = realmConfig.a()

        try {
            val realm = D_2.b(configuration.c, true).a(configuration, v_2::class.java, io.realm.internal.r_2.d) as v_2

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
                ratingComponent!!.refresh()
            }

            if (questionUrlFixNeeded) {
                fixQuestionResourceUrls()
            }
        } catch (ex: RealmMigrationNeededException) {
            val allowMigration = AtomicBoolean(true)
            if (!OsObjectStore.a(
                    configuration,
                    MigrationFlagHolder(14, configuration, allowMigration)
                )
            ) {
                throw IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.c)
            }
            allowMigration.get()
            initRealm()
        }

    }

    private fun initUserStore(realm: v_2) {
        val actionHandler = ActionHandler(15)
        actionHandler.realm = realm
        userStore = actionHandler
    }

    private fun initQuestionStore(realm: v_2) {
        val questionRepository = QuestionRepository()
        questionRepository.realm = realm
        questionStore = questionRepository
    }

    private fun initDocumentStore(realm: v_2) {
        val documentRepository = DocumentRepository()
        documentRepository.realm = realm
        documentStore = documentRepository
    }

    private fun initResourceStore(realm: v_2) {
        val contentHolder = ContentHolder(11)
        contentHolder.realm = realm
        resourceStore = contentHolder
    }

    private fun initFalconClient(realm: v_2) {
        val payloadWrapper = PayloadWrapper()
        payloadWrapper.realm = realm
        falconClient = payloadWrapper
    }

    // Sets up brazeClient
    private fun initRatingComponent(realm: v_2) {
        val client = b_2()
        client.b = realm
        brazeClient = client
    }

    // Sets up ratingComponent
    private fun initTransactionStore(realm: v_2) {
        val compositeAdapter = CompositeAdapter()
        compositeAdapter.realm = realm
        ratingComponent = compositeAdapter
    }

    // Sets up sessionEventStore
    private fun initSessionEventStore(realm: v_2) {
        val collector = l_2()
        collector.b = realm
        sessionEventStore = collector
    }
}
