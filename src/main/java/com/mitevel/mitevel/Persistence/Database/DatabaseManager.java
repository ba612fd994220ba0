package com.mitevel.mitevel.Persistence.Database;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;
import com.mitevel.mitevel.Persistence.PreferencesManager;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Owns the app's Realm setup, schema migrations and one-time post-migration cleanups, and hands
 * out the per-area DB managers.
 */
public class DatabaseManager {

    public static final String USER_ID_KEY = "userId";
    public static final String OFFLINE_USER_ID = "0";
    /**
     * Realm runs the migration module whenever the file on disk has a lower version than this one.
     * Raising it without adding a step for the new version leaves that version with no schema
     * change.
     */
    private static final int CURRENT_REALM_VERSION = 32;

    private DocumentsDBManager documentsDBManager;
    private QADBManager qaDBManager;
    private NotificationsDBManager notificationsDBManager;
    private CoursesDBManager coursesDBManager;
    private SearchSuggestionsDBManager searchSuggestionsDBManager;
    private ABTestDBManager abTestDBManager;
    private ContentDBManager contentDBManager;
    private RecentSearchesDBManager recentSearchesDBManager;


    private static volatile DatabaseManager instance;

    /**
     * The first call opens Realm and runs any pending migration on the calling thread.
     */
    public static DatabaseManager get() {
        if (instance == null) {
            instance = getSync();
        }

        return instance;
    }

    /**
     * Checks again under the lock, so two threads racing past the unlocked check still build only
     * one instance.
     */
    private static synchronized DatabaseManager getSync() {
        if (instance == null) {
            instance = new DatabaseManager();
        }

        return instance;
    }

    // we need some boolean markers to know when certain migrations have occurred
    private boolean migrateToCourses;
    private boolean migratePreferencesManager;
    private boolean resetLibraryQuestionThreads;

    /**
     * Private so that instances are only made through get().
     */
    private DatabaseManager() {
        setUpRealm();
    }

    private void setUpRealm() {
        Realm.init(MyApplication.getAppContext());

        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(CURRENT_REALM_VERSION)
                .migration(getMigrationModule())
                .build();

        try {
            // A single Realm instance is shared by every sub-manager. Realm instances are confined
            // to the thread that opened them, so the managers belong to the thread that first
            // called get().
            Realm realm = Realm.getInstance(config);

            documentsDBManager = new DocumentsDBManager(realm);
            qaDBManager = new QADBManager(realm);
            notificationsDBManager = new NotificationsDBManager(realm);
            coursesDBManager = new CoursesDBManager(realm);
            searchSuggestionsDBManager = new SearchSuggestionsDBManager(realm);
            abTestDBManager = new ABTestDBManager(realm);
            contentDBManager = new ContentDBManager(realm);
            recentSearchesDBManager = new RecentSearchesDBManager(realm);

            // These flags are only set inside migrate(), which Realm calls during getInstance.
            // They can only be acted on here, after the managers that the cleanup uses have been
            // built.
            if (migrateToCourses) {
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
                removeLockedDocumentsFromRealm(sharedPreferences);
                removeLockedQuestionsFromRealm(sharedPreferences);
            }

            if (migratePreferencesManager) {
                contentDBManager.migrate();
            }

            if (resetLibraryQuestionThreads) {
                resetLibraryQuestionThreads();
            }
        } catch (RealmMigrationNeededException e) {
            // Deleting the file drops every stored object, and the retry opens a new database at
            // the current version. The flags are not cleared first, so any that an earlier
            // migrate() call set still run their cleanup against the new database.
            Realm.deleteRealm(config);
            // try and init again now that we deleted the old db.
            setUpRealm();
        }
    }

    /**
     * Schema migration from any older version up to CURRENT_REALM_VERSION. Class and field names
     * are plain strings here and must match the model classes exactly, "SubjectSuggestionDo"
     * included.
     */
    public RealmMigration getMigrationModule() {
        return new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                RealmSchema schema = realm.getSchema();

                // A database at version 0 gets no schema change of its own and is handled from
                // here on exactly like version 1.
                if (oldVersion == 0) {
                    oldVersion++;
                }

                // create new QA schema objects:
                if (oldVersion == 1) {
                    // A failure part way through a block leaves the earlier calls of that block
                    // applied, so later steps can meet a partly built class.
                    try {
                        RealmObjectSchema attachmentSchema = schema.create("QAAttachmentDO")
                                .addField("id", long.class)
                                .addField("fileName", String.class)
                                .addField("filehash", String.class)
                                .addField("previewText", String.class)
                                .addField("salt", String.class)
                                .addField("thumbnailUrl", String.class);

                        RealmObjectSchema threadSchema = schema.create("QAThreadDO")
                                .addField("id", long.class)
                                .addField("displayText", String.class)
                                .addField("type", String.class)
                                .addField("action", String.class)
                                .addField("username", String.class)
                                .addField("userProfilePicUrl", String.class)
                                .addRealmListField("attachments", attachmentSchema);

                        schema.create("QuestionDO")
                                .addField("id", long.class)
                                .addField("userId", String.class)
                                .addField("title", String.class)
                                .addField("askedDate", String.class)
                                .addField("askedDateUnix", long.class)
                                .addField("answeredDateUnix", long.class)
                                .addField("thumbnailText", String.class)
                                .addField("numAnswerAttachments", int.class)
                                .addField("rating", float.class)
                                .addField("subject", String.class)
                                .addField("timeAddedToLibrary", long.class)
                                .addField("timeLastViewed", long.class)
                                .addField("numUnlocks", long.class)
                                .addField("numViews", long.class)
                                .addField("answerThreadId", long.class)
                                .addRealmListField("threads", threadSchema);
                    } catch(Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 2) {
                    // do nothing here, just move on to the next version.
                    oldVersion++;
                }

                if (oldVersion == 3) {
                    try {
                        // update question DO
                        schema.get("QuestionDO")
                                .addField("type", String.class)
                                .addField("numAnswers", int.class);

                        // update thread DO
                        RealmObjectSchema threadDO = schema.get("QAThreadDO");
                        // childThreads is a list of QAThreadDO inside QAThreadDO itself, so
                        // threads can nest.
                        threadDO.addRealmListField("childThreads", threadDO)
                                .addField("numUpvotes", int.class)
                                .addField("numDownvotes", int.class);
                    } catch(Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 4) {
                    try {
                        // update Question DO
                        schema.get("QuestionDO")
                                .addField("askedByUser", boolean.class)
                                .addField("price", int.class)
                                .addField("deposited", int.class)
                                .addField("lastUpdateUnix", long.class)
                                .addField("derivedQuestionStatus", String.class);

                        // update thread DO
                        schema.get("QAThreadDO")
                                .addField("flagged", boolean.class);

                        // create notification DO
                        schema.create("NotificationDO")
                                .addField("title", String.class)
                                .addField("messageType", String.class)
                                .addField("qid", String.class)
                                .addField("userId", String.class)
                                .addField("notificationId", String.class)
                                .addField("seen", boolean.class)
                                .addField("dateReceived", long.class);
                    } catch(Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 5) {
                    // The flag is set before the try, so the cleanup in setUpRealm still runs when
                    // the schema changes in this step throw.
                    migrateToCourses = true;

                    // add new Course classes and migrate existing doc and q classes to be
                    // associated with new course Contents
                    try {
                        RealmObjectSchema libraryCourseSchema = schema.create("LibraryCourseDO")
                                .addField("archived", boolean.class)
                                .addField("courseId", long.class)
                                .addField("userId", String.class)
                                .addField("name", String.class)
                                .addField("subtitle", String.class)
                                .addField("lastModifiedOnUnix", long.class)
                                .addField("unarchivedContentCount", int.class)
                                .addField("archivedContentCount", int.class)
                                .addField("timeDocumentsLastSynced", long.class)
                                .addField("timeQuestionsLastSynced", long.class);

                        // existing content types that will be associated with course content
                        RealmObjectSchema docSchema = schema.get("DocumentDO");
                        RealmObjectSchema questionSchema = schema.get("QuestionDO");

                        // add new Content schema
                        RealmObjectSchema courseContentSchema = schema.create("CourseContentDO")
                                .addField("courseContentId", long.class)
                                .addField("userId", String.class)
                                .addField("courseId", long.class)
                                .addField("contentType", String.class)
                                .addField("contentTypeId", long.class)
                                .addField("lastModifiedOnUnix", long.class)
                                .addField("archived", boolean.class)
                                .addRealmObjectField("document", docSchema)
                                .addRealmObjectField("question", questionSchema);

                        // librarycourse object will have associated course content
                        libraryCourseSchema.addRealmListField("contentDocuments", courseContentSchema);
                        // Both list fields hold CourseContentDO, so that class must exist before
                        // these lines run.
                        libraryCourseSchema.addRealmListField("contentQuestions", courseContentSchema);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 6) {
                    try {
                        RealmObjectSchema notif = schema.get("NotificationDO");
                        // Renaming keeps the stored values, so existing rows keep their qid under
                        // contentId.
                        notif.renameField("qid", "contentId")
                                .addField("contentType", String.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 7) {
                    try {
                        schema.create("SearchSuggestionDO")
                                .addField("searchTerm", String.class)
                                .addField("timeLastSearched", long.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 8) {
                    try {
                        schema.get("DocumentDO")
                                .addField("uploadedDoc", boolean.class)
                                .addField("status", String.class)
                                .addField("jobId", long.class);

                        schema.get("LibraryCourseDO")
                                .addField("timeUploadedDocumentsLastSynced", long.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 9) {
                    try {
                        schema.create("ABTestBucketDO")
                                .addField("testName", String.class)
                                .addField("bucket", String.class)
                                .addField("seen", boolean.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 10) {
                    // Set outside the try, so contentDBManager.migrate() runs after open even when
                    // creating these classes fails.
                    migratePreferencesManager = true;

                    try {
                        schema.create("UnlockedContentDO")
                                .addField("contentType", String.class)
                                .addField("contentId", long.class);

                        schema.create("RatedContentDO")
                                .addField("contentType", String.class)
                                .addField("contentId", long.class)
                                .addField("rating", int.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 11) {
                    try {
                        schema.get("UnlockedContentDO")
                                .addField("userId", String.class);
                        schema.get("RatedContentDO")
                                .addField("userId", String.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 12) {
                    try {
                        schema.get("LibraryCourseDO")
                                .addField("realCourseId", long.class);
                        // This only runs if the addField above succeeded, since both share one
                        // try.
                        PreferencesManager.get().setTimeOfLastLibraryUpdate(1L);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 13) {
                    oldVersion++;
                }

                if (oldVersion == 14) {
                    // delete flashcard classes
                    try {
                        RealmObjectSchema libraryCourse = schema.get("LibraryCourseDO");
                        // The fields on LibraryCourseDO and CourseContentDO are dropped before the
                        // flashcard classes themselves are removed.
                        libraryCourse.removeField("timeFlashcardsLastSynced");
                        libraryCourse.removeField("contentFlashcards");

                        RealmObjectSchema course = schema.get("CourseContentDO");
                        course.removeField("flashcardSet");

                        schema.remove("FlashcardSetDO");
                        schema.remove("FlashcardDO");
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 15) {
                    // Add school schema.
                    try {
                        schema.create("SchoolDO")
                                .addField("schoolId", long.class)
                                .addField("schoolName", String.class)
                                .addField("state", String.class)
                                .addField("country", String.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 16) {
                    try {
                        schema.get("LibraryCourseDO")
                                .addField("schoolId", long.class);

                        schema.get("CourseDO")
                                .addField("schoolId", long.class)
                                .addField("canonicalCourseId", long.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 17) {
                    try {
                        schema.create("SubjectSuggestionDo")
                                .addField("subjectId", long.class)
                                .addField("subjectName", String.class)
                                .addField("timeLastSearched", long.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 18) {
                    try {
                        schema.get("DocumentDO")
                                .addField("isStale", boolean.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 19) {
                    try {
                        schema.get("QAThreadDO")
                                .addField("format", String.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 20) {
                    try {
                        schema.get("QuestionDO")
                                .addField("thumbNailUrl", String.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 21) {
                    try {
                        schema.get("QAThreadDO")
                                .addField("dateWithTimeZone", String.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 22) {
                    try {
                        schema.get("QAThreadDO")
                                .addField("userId", String.class);

                        RealmObjectSchema ratingInfoSchema = schema.create("RatingInfoDO")
                                .addField("typeId", long.class)
                                .addField("userId", String.class);

                        RealmObjectSchema answerRatingSchema = schema.create("AnswerRatingDO")
                                .addRealmListField("ratingInfo", ratingInfoSchema);

                        schema.get("QAThreadDO")
                                .addRealmObjectField("answerRatings", answerRatingSchema);

                        schema.create("AskForClarityDO")
                                .addField("answerId", long.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 23) {
                    // Remove Credit Card related objects
                    try {
                        // Guarded so the step does nothing when the class is absent.
                        if (schema.get("CreditCardDO") != null) {
                            schema.remove("CreditCardDO");
                        }
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 24) {
                    // Adding question mode to object
                    try {
                        RealmObjectSchema questionDO = schema.get("QuestionDO");
                        // The guards in this and the later steps skip a missing class instead of
                        // throwing, so the other changes in the same block still apply.
                        if (questionDO != null) {
                            questionDO.addField("mode", String.class);
                        }
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 25) {
                    // Adding question, thread and rating fields
                    resetLibraryQuestionThreads = true;
                    try {
                        RealmObjectSchema questionDO = schema.get("QuestionDO");
                        if (questionDO != null) {
                            questionDO.addField("categoryId", long.class);
                            questionDO.addField("resourceUrl", String.class);
                        }

                        RealmObjectSchema qaThreadDO = schema.get("QAThreadDO");
                        if (qaThreadDO != null) {
                            qaThreadDO.addField("formattedDisplayText", String.class);
                            qaThreadDO.addField("formattedExplanation", String.class);
                        }

                        RealmObjectSchema ratingInfoDO = schema.get("RatingInfoDO");
                        if (ratingInfoDO != null) {
                            ratingInfoDO.addField("isUpVote", boolean.class);
                            ratingInfoDO.addField("comment", String.class);
                            ratingInfoDO.addRealmListField("reasons", String.class);
                        }

                    } catch (Exception e) {
                        // This is the only step that logs its failure, and it still advances the
                        // version.
                        Log.d("Error", e.getLocalizedMessage());
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 26) {
                    // Add ATDDocInfoDO.
                    try {
                        RealmObjectSchema atdDocInfoSchema = schema.create("ATDDocInfoDO")
                                .addField("dbFileName", long.class)
                                .addField("documentTitle", String.class)
                                .addField("documentUrl", String.class)
                                .addField("pageNum", int.class);

                        // add ATDDocInfoDO to QuestionDO
                        RealmObjectSchema questionDO = schema.get("QuestionDO");
                        if (questionDO != null) {
                            questionDO.addRealmObjectField("atdDocInfoDO", atdDocInfoSchema);
                        }
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 27) {
                    // Add CHNotificationDO.
                    try {
                        RealmObjectSchema chNotificationActionDataDO = schema.create("CHNotificationActionDataDO")
                                .addField("url", String.class);

                        // The primary key and the last two fields use boxed types, so those
                        // columns are nullable.
                        schema.createWithPrimaryKeyField("CHNotificationDO", "id", Long.class)
                                .addField("title", String.class)
                                .addField("type", String.class)
                                .addField("category", String.class)
                                .addField("userId", String.class)
                                .addField("actionType", String.class)
                                .addRealmObjectField("actionData", chNotificationActionDataDO)
                                .addField("actionParam", String.class)
                                .addField("notificationDate", String.class)
                                .addField("seen", String.class)
                                .addField("acknowledged", String.class)
                                .addField("created", String.class)
                                .addField("notificationDateInMillis", Long.class)
                                .addField("isPush", Boolean.class);
                    } catch (Exception e) {
                        // add this exception handling here so we can still migrate users on
                        // this version to the next schema state.
                    }
                    oldVersion++;
                }

                if (oldVersion == 28) {
                    try {
                        // testName is the primary key, so each test name can hold only one row.
                        schema.createWithPrimaryKeyField("DevOptionsABTestBucketDO", "testName", String.class)
                                .addField("bucket", String.class);
                    } catch (Exception e) {
                        // pass
                    }
                    oldVersion++;
                }

                if (oldVersion == 29) {
                    try {
                        schema.get("QuestionDO")
                                .addField("questionType", String.class);
                    } catch (Exception e) {
                        // pass
                    }
                    oldVersion++;
                }

                if (oldVersion == 30) {
                    try {
                        schema.get("QuestionDO")
                                .addField("userUnlocked", boolean.class);
                    } catch (Exception e) {
                        // pass
                    }
                    oldVersion++;
                }

                // This is the last step, so it does not increment. A new step needs an increment
                // added here, a new if block for the next version and a matching rise in
                // CURRENT_REALM_VERSION.
                if (oldVersion == 31) {
                    try {
                        schema.get("DocumentDO")
                                .addField("resourceUrl", String.class);
                    } catch (Exception e) {
                        // pass
                    }
                }
            }
        };
    }

    // Deletes stored documents whose ids are not in the saved set of unlocked documents.
    private void removeLockedDocumentsFromRealm(SharedPreferences preferences) {
        // Matches are collected first and deleted afterwards, because deleting inside the loop
        // would change the live results being iterated.
        List<DocumentDO> documentDOsToDelete = new ArrayList<>();
        RealmResults<DocumentDO> documentDOs = documentsDBManager.getAllDocuments();

        // When the key is missing, the empty default means every stored document counts as locked
        // and is deleted.
        Set<String> idsOfUnlockedDocuments = preferences.getStringSet("unlockedDocuments", new HashSet<>());

        for (DocumentDO dd : documentDOs) {
            // Ids are compared as decimal strings, e.g. id 42 matches the entry "42".
            String convertedId = String.valueOf(dd.getId());
            if (!idsOfUnlockedDocuments.contains(convertedId)) {
                documentDOsToDelete.add(dd);
            }
        }

        // The delete call is skipped when nothing matched.
        if (!documentDOsToDelete.isEmpty()) {
            documentsDBManager.deleteDocumentDOs(documentDOsToDelete);
        }
    }

    // Deletes saved questions whose ids are not in the saved set of unlocked questions.
    private void removeLockedQuestionsFromRealm(SharedPreferences preferences) {
        List<QuestionDO> questionDOsToDelete = new ArrayList<>();
        // Only saved questions are checked, and each is kept only if its id is in the unlocked
        // set.
        RealmResults<QuestionDO> questionDOs = qaDBManager.getSavedQuestions();

        // A missing key gives an empty set, so every saved question is deleted.
        Set<String> idsOfUnlockedQuestions = preferences.getStringSet("unlockedQuestions", new HashSet<>());

        for (QuestionDO qd : questionDOs) {
            String convertedId = String.valueOf(qd.getId());
            if (!idsOfUnlockedQuestions.contains(convertedId)) {
                questionDOsToDelete.add(qd);
            }
        }

        // The delete call is skipped when every question was found in the set.
        if (!questionDOsToDelete.isEmpty()) {
            qaDBManager.deleteQuestionDOs(questionDOsToDelete);
        }
    }

    /**
     * Runs once after open when the version 25 step has run.
     */
    private void resetLibraryQuestionThreads() {
        qaDBManager.resetLibraryQuestionThreads();
    }

////////////// START Getters to allow communication with the DB  //////////////////////////////

    public DocumentsDBManager getDocumentsDBManager() {
        return documentsDBManager;
    }

    public QADBManager getQADBManager() {
        return qaDBManager;
    }

    public NotificationsDBManager getNotificationsDBManager() {
        return notificationsDBManager;
    }

    public CoursesDBManager getCoursesDBManager() {
        return coursesDBManager;
    }

    public SearchSuggestionsDBManager getSearchSuggestionsDBManager() {
        return searchSuggestionsDBManager;
    }

    public ABTestDBManager getABTestDBManager() {
        return abTestDBManager;
    }

    public ContentDBManager getContentDBManager() {
        return contentDBManager;
    }

    public RecentSearchesDBManager getRecentSearchesDBManager() {
        return recentSearchesDBManager;
    }

////////////// END Getters to allow communication with the DB   //////////////////////////////
}
