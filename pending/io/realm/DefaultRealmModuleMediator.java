/*
 * Connects Realm's generic object operations to the per-model proxy classes for a fixed set of 24
 * model classes. Every dispatch method follows the same steps. It finds the model class, which is
 * given directly, looked up by simple name, or read from an object (taking the superclass when the
 * object is a RealmObjectProxy). It then compares that class with each listed class in turn and
 * forwards the call to that class's proxy, throwing the base class's missing-proxy exception when
 * nothing matches. MODEL_CLASSES is the only shared state and is fixed once the class is
 * initialised. The schema map, the two name lookups and every dispatch chain cover the same 24
 * classes, so they stay consistent only if all of them are changed together.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm calls these overrides with a class, a name or an object, and each override picks the proxy
 * that serves it. The chains list the classes in the same order everywhere. Where a chain tests
 * with equals, that order changes no result, because each test is exact and at most one can match.
 * Keeping the order identical simply lets the chains be compared side by side when a model is
 * added or removed, since every chain, the set and the schema map need a matching entry.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this mediator can serve, and getModelClasses returns it
     * as is. It must hold exactly the classes the dispatch chains below recognise. A class listed
     * here but missing from one of the chains would reach getMissingProxyClassException in that
     * method instead of its proxy, even though the set reports it as registered.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Sized for the 24 entries added below. HashSet rounds the requested capacity of 24 up to
        // a table of 32 buckets with the default 0.75 load factor, which gives a resize threshold
        // of 24. All 24 additions therefore fit without rehashing. A 25th class would trigger one
        // resize, which is harmless, but the number should track the count of entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(24);
        // Insertion order has no effect here, because a HashSet does not keep it. Anything
        // iterating the result of getModelClasses must not rely on the classes coming back in this
        // order. A duplicate add would be ignored by the set, leaving the final size below the
        // number of add calls.
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class);
        // Classes from nested packages such as QA.STI are registered by their class object, so the
        // full package path is part of the identity here. getSimpleClassNameImpl later reduces
        // each of them to its bare simple name.
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class);
        modelClasses.add(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class);
        // The one class outside the Persistence.Database packages. Membership depends only on
        // being added to this set and having a branch in each chain, not on the package the class
        // lives in.
        modelClasses.add(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class);
        // The mutable builder set never escapes the static block, and callers only ever receive
        // this unmodifiable view. An add or remove on the result of getModelClasses therefore
        // throws UnsupportedOperationException, and the registered classes cannot change after
        // class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema each listed model class is expected to have. Each key is a model class and
     * each value is what that class's proxy reports. A new map is made on every call, so a caller
     * that changes the returned map affects only its own copy. The OsObjectSchemaInfo values come
     * straight from the proxies. The keys are meant to match MODEL_CLASSES one for one.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 24 works as in MODEL_CLASSES: HashMap rounds it to 32 buckets with a threshold
        // of 24, so the 24 puts below complete without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(24);
        // Each value comes from a static call on the class's proxy. This method adds no columns or
        // checks of its own, so a change to a model's expected fields shows up here only through
        // its proxy.
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class, com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class, com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class, com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class, com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class, com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class, com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class, com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class, com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class, com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class, com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class, com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class, com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class, com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class, com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class, com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class, com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class, com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.getExpectedObjectSchemaInfo());
        // The puts use 24 distinct keys, so the map ends with 24 entries. If a put were dropped,
        // that class would stay in MODEL_CLASSES but be absent from the expected schema returned
        // here.
        infoMap.put(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class, com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Creates the column-index information for one model class by handing schemaInfo to the
     * matching proxy's static createColumnInfo. Only the exact model class is accepted.
     * clazz.equals on Class objects is an identity test, so passing a proxy subclass instead of
     * the model class falls through every branch and ends in the missing-proxy exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited guard runs before any comparison, so whatever it rejects never reaches the
        // chain below. A class it lets through that is not one of the 24 still ends at the throw
        // at the bottom.
        checkClass(clazz);

        // First of 24 tests of the same shape. A match returns at once, so at most one proxy is
        // asked for column info per call, and the rest of the chain is skipped.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.createColumnInfo(schemaInfo);
        }
        // Nested-package classes are matched by class object, so this branch serves only the
        // QA.STI RatingInfoDO. A class with the same simple name in another package would not
        // match.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.createColumnInfo(schemaInfo);
        }
        // DocumentSplitPreviewCacheDO and DocumentPreviewCacheDO have overlapping names but are
        // separate Class objects. Exact equality keeps them apart, so each gets its own proxy's
        // column info.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 24 classes. getMissingProxyClassException
        // builds the exception and this line throws it, so every path through the method either
        // returns column info or throws.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to the bare name used for it by returning one string literal per class.
     * For example, the QA.STI RatingInfoDO class gives "RatingInfoDO", with its package path
     * dropped. Each literal must be the exact string getClazzImpl tests for that class, because
     * the two methods are the forward and reverse halves of one mapping.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same inherited guard as in createColumnInfo, applied before any class is compared.
        checkClass(clazz);

        // The returned strings are plain literals and are not read from clazz.getSimpleName at run
        // time. Renaming a model class therefore leaves this name unchanged unless both this
        // literal and the matching one in getClazzImpl are edited.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            return "CHNotificationDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return "CHNotificationActionDataDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return "UnlockedContentDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return "SubjectSuggestionDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return "SearchSuggestionDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return "RecentSearchDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return "RatedContentDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return "RatingInfoDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return "AskForClarityDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return "AnswerRatingDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return "ATDDocInfoDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return "QuestionDO";
        }
        // Like every nested class here, QA.QAThreadDO is reduced to "QAThreadDO". All 24 literals
        // in this method are distinct, and getClazzImpl depends on that to map each name back to a
        // single class.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return "QAThreadDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return "QAAttachmentDO";
        }
        // "NotificationDO" and "CHNotificationDO" are separate literals for separate classes.
        // getClazzImpl compares whole strings, so the shorter name never selects the longer one's
        // class.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return "NotificationDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return "DocumentSplitPreviewCacheDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return "DocumentPreviewCacheDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return "DocumentDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return "DevOptionsABTestBucketDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return "LibraryCourseDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return "CourseContentDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return "CourseDO";
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return "ABTestBucketDO";
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return "SchoolDO";
        }
        // A class outside the 24 ends here instead of producing null. Callers therefore always get
        // either one of the literals above or an exception.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reverse of getSimpleClassNameImpl: turns a bare name back into its model class by testing it
     * against the 24 literals in turn. Round trip example: getSimpleClassNameImpl(CourseDO.class)
     * gives "CourseDO", and getClazzImpl("CourseDO") returns CourseDO.class again. Names are
     * matched whole, so "Course" or "CourseDOs" match nothing and end in the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited name guard runs first. className is the receiver of every equals call
        // below, so a null name that got past the guard would throw NullPointerException at the
        // first test.
        checkClassName(className);

        // String.equals is case-sensitive. "chnotificationdo", or a name with stray spaces,
        // matches no branch and reaches the exception instead of a class.
        if (className.equals("CHNotificationDO")) {
            return com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class;
        }
        if (className.equals("CHNotificationActionDataDO")) {
            return com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class;
        }
        if (className.equals("UnlockedContentDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class;
        }
        if (className.equals("SubjectSuggestionDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class;
        }
        if (className.equals("SearchSuggestionDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class;
        }
        if (className.equals("RecentSearchDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class;
        }
        if (className.equals("RatedContentDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class;
        }
        // The name alone selects the QA.STI class, and no package is given or checked. This works
        // only because no two registered classes share a simple name.
        if (className.equals("RatingInfoDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class;
        }
        if (className.equals("AskForClarityDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class;
        }
        if (className.equals("AnswerRatingDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class;
        }
        if (className.equals("ATDDocInfoDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class;
        }
        if (className.equals("QuestionDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class;
        }
        if (className.equals("QAThreadDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class;
        }
        if (className.equals("QAAttachmentDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class;
        }
        // "NotificationDO" is tested after "CHNotificationDO". The order has no effect, because
        // each test is whole-string equality and not a contains or endsWith check.
        if (className.equals("NotificationDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class;
        }
        // "DocumentSplitPreviewCacheDO" and "DocumentPreviewCacheDO" share most of their
        // characters but are different strings, so each reaches only its own branch.
        if (className.equals("DocumentSplitPreviewCacheDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class;
        }
        if (className.equals("DocumentPreviewCacheDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class;
        }
        if (className.equals("DocumentDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class;
        }
        if (className.equals("DevOptionsABTestBucketDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class;
        }
        if (className.equals("LibraryCourseDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class;
        }
        if (className.equals("CourseContentDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class;
        }
        // "CourseDO" is the tail of "LibraryCourseDO", yet the two cannot be confused, because
        // only the exact string "CourseDO" passes this test.
        if (className.equals("CourseDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class;
        }
        if (className.equals("ABTestBucketDO")) {
            return com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class;
        }
        if (className.equals("SchoolDO")) {
            return com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class;
        }
        // Uses the String overload of getMissingProxyClassException, so an unknown name throws
        // instead of returning null.
        throw getMissingProxyClassException(className);
    }

    /**
     * Reports whether a model class is one of the four with a primary key: CHNotificationDO,
     * RecentSearchDO, DevOptionsABTestBucketDO and ABTestBucketDO. Unlike the other lookups it
     * never throws. Any class outside those four, including one that is not registered at all,
     * simply gives false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // X.class.isAssignableFrom(clazz) is true when clazz is X or a subclass of X, so a proxy
        // class that extends a keyed model also answers true. Example: for ABTestBucketDO.class,
        // or a subclass of it, the last test is true. For SchoolDO.class all four tests are false
        // and the method returns false. The || chain stops at the first true test.
        return com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class.isAssignableFrom(clazz)
                || com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class.isAssignableFrom(clazz)
                || com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class.isAssignableFrom(clazz)
                || com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for a model class. The realm, row, column info, default-value flag
     * and excluded fields are placed in the object context for the length of the call. The proxy
     * constructors called here take no arguments, so within this method the context is the only
     * place where those values are made available while a proxy is built.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and used for both the set call and the clear in finally, so the same
        // context object is both filled and emptied.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // fails with ClassCastException, and the finally block still runs clear on the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled. If this check throws, the finally block still
            // clears the context, so no values are left over for a later call.
            checkClass(clazz);

            // Exact class match, as in the other chains. The new proxy is an instance of the model
            // class, which is what lets clazz.cast on the next line succeed.
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
                // clazz.cast returns the object typed as E without an unchecked cast. It would
                // throw ClassCastException only if the proxy were not an instance of clazz.
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy());
            }
            // The context values set above are the same whichever branch is taken. The branches
            // differ only in which proxy constructor runs.
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy());
            }
            if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
                return clazz.cast(new com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy());
            }
            // This throw also passes through finally, so an unregistered class leaves the context
            // cleared, just as a successful creation does.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit path. Without it, the realm, row and column info from this call
            // would stay in the context object after the method returned, where a later creation
            // could see them.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built in the static block. The same instance is handed out on
     * every call, so no copy is made and nothing can be added through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored one when update is set. It forwards
     * to the proxy of the object's model class together with that class's column info from the
     * realm schema. The object itself decides the class, so no class argument is checked first. An
     * object of an unregistered class ends in the missing-proxy exception, and a null obj fails
     * with NullPointerException at obj.getClass.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Example of the class choice above: a managed DocumentDO proxy has DocumentDO as its
        // superclass and lands on the DocumentDO branch. A plain DocumentDO created by the caller
        // lands there too, because its own class is already DocumentDO.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            // The call passes six arguments. They are the realm; this class's column info, fetched
            // from realm.getSchema() and cast to the proxy's own ColumnInfo subclass; the object
            // cast to its model type; and the update flag, cache and import flags unchanged. The
            // column-info cast succeeds only if the schema holds info of that proxy's kind for the
            // class.
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.CHNotificationDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class), (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.CHNotificationActionDataDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class), (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.UnlockedContentDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class), (com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.SubjectSuggestionDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class), (com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.SearchSuggestionDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class), (com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO) obj, update, cache, flags));
        }
        // RecentSearchDO is one of the four classes hasPrimaryKeyImpl reports as keyed. This
        // method forwards the update flag the same way for keyed and unkeyed classes and leaves
        // any difference to the proxy.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.RecentSearchDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class), (com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.RatedContentDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class), (com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.RatingInfoDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.AskForClarityDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.AnswerRatingDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.ATDDocInfoDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.QuestionDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.QAThreadDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.QAAttachmentDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class), (com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO) obj, update, cache, flags));
        }
        // The column info is looked up with the model class itself, the same Class object the
        // branch tested, not with the proxy class.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.NotificationDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class), (com.mitevel.mitevel.Persistence.Database.Models.NotificationDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.DocumentSplitPreviewCacheDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class), (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.DocumentPreviewCacheDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class), (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.DocumentDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class), (com.mitevel.mitevel.Persistence.Database.Models.DocumentDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.DevOptionsABTestBucketDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class), (com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.LibraryCourseDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class), (com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.CourseContentDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class), (com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.CourseDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class), (com.mitevel.mitevel.Persistence.Database.Models.CourseDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.ABTestBucketDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class), (com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO) obj, update, cache, flags));
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return clazz.cast(com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.copyOrUpdate(realm, (com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.SchoolDOColumnInfo) realm.getSchema().getColumnInfo(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class), (com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO) obj, update, cache, flags));
        }
        // Reached when the derived class is none of the 24. One example is an object whose class
        // extends a model class without being a RealmObjectProxy: its own class is used, and it
        // matches no branch.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts one object and returns, unchanged, the long that the proxy's insert gives back. The
     * cache map is passed through as it is, so a caller inserting several objects can share one
     * map across calls. This method neither creates nor clears that map.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Same class derivation as in copyOrUpdate: a RealmObjectProxy contributes its superclass,
        // which is the model class, and any other object contributes its own class. The unchecked
        // cast is needed because getSuperclass does not carry the RealmModel bound.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            // The proxy receives the object cast to its model type. The long returned is whatever
            // that proxy's insert produces, so callers should read it as that proxy defines it.
            return com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.NotificationDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.DocumentDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.CourseDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO) object, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.insert(realm, (com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO) object, cache);
        }
        // An unregistered class throws here before any proxy is called, so this method inserts
        // nothing for it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts a whole collection with one cache map shared by all its elements. The first
     * element's class decides the proxy, and every remaining element goes to that same proxy
     * through its iterator-based insert. Example: for a list of three CourseDO objects, the first
     * goes through the single-object insert, and the other two go through the iterator overload,
     * all sharing one cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps below. Taking the first element leaves the iterator on
        // the second, so the iterator-based insert continues from there and the first element is
        // not inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Holds the first element once it is taken. It stays null for an empty collection and is
        // not read in that case.
        RealmModel object = null;
        // Sized by objects.size() so the map can hold an entry per element without early resizing.
        // For an empty collection this is a map of capacity 0, which HashMap allows.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below: no class is determined, no proxy is called
        // and no exception is thrown, so inserting an empty collection does nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz of the proxy.
            object = iterator.next();
            // The type is taken from the first element only. Later elements are not checked here,
            // so the collection is treated as holding a single model class throughout.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // First chain: inserts only the first element, through the same single-object proxy
            // insert that insert(Realm, RealmModel, Map) uses. An unregistered class is rejected
            // here, before the rest of the collection is touched.
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.NotificationDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.DocumentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.CourseDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.insert(realm, (com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
                com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.insert(realm, (com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO) object, cache);
            } else {
                // Thrown before any proxy has run, so when the first element's class is
                // unregistered, no element of the collection is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here: hasNext is false, so the single insert above is
            // the whole job and the iterator overload is never called.
            if (iterator.hasNext()) {
                // The second chain repeats the same class tests to pick the iterator-based insert
                // of the same proxy. For each class, both chains must name the same proxy;
                // otherwise the first element and the rest would be written by different proxies.
                if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
                    // Passes the live iterator and the shared cache, so the proxy continues with
                    // the remaining elements in the collection's iteration order and sees what the
                    // first element's insert put into the cache.
                    com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
                    com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update, shaped like insert(Realm, RealmModel, Map). It derives the
     * model class from the object, forwards to the matching proxy's insertOrUpdate with the
     * caller's cache, and returns that proxy's long result. Whether an existing row is updated is
     * left entirely to the proxy.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // A RealmObjectProxy contributes its superclass and anything else its own class. A null
        // obj fails here with NullPointerException, because instanceof gives false and
        // obj.getClass is then called on null.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO) obj, cache);
        }
        // RecentSearchDO is among the four keyed classes that hasPrimaryKeyImpl reports. For it,
        // and for unkeyed classes alike, this method only forwards the object and the cache.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.NotificationDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.DocumentDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.CourseDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO) obj, cache);
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO) obj, cache);
        }
        // An unregistered class throws here before any proxy call, so nothing is written for it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Collection form of insertOrUpdate, mirroring the collection insert. An empty collection does
     * nothing. Otherwise the first element picks the proxy and is written on its own, and the
     * remaining elements go to the same proxy's iterator-based insertOrUpdate. All elements share
     * one cache map, created here and dropped when the method returns.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Created fresh on each call, so nothing cached by an earlier batch carries over. It is
        // sized from objects.size() to avoid early resizing.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Guards the single next call. Without it, an empty collection would make iterator.next
        // throw NoSuchElementException.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz of the proxy.
            object = iterator.next();
            // The class is chosen from the first element only, as in the collection insert. An
            // element of a different model class later in the collection is not dispatched on its
            // own.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Writes the first element through the single-object insertOrUpdate. For an
            // unregistered class it throws before any element is written.
            if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.NotificationDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.DocumentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.CourseDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
                com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO) object, cache);
            } else if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
                com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.insertOrUpdate(realm, (com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a collection of exactly one element this test is false and the work is done.
            // Otherwise the iterator, already past the first element, supplies the rest.
            if (iterator.hasNext()) {
                // The same class tests again, this time selecting the iterator overload. Each
                // class here must name the same proxy as in the chain above.
                if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
                    // The proxy receives the iterator and a cache that already holds whatever the
                    // first element's call added to it.
                    com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
                    com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
                    com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the given class from a JSONObject by forwarding realm, json
     * and update to the class's proxy. JSONException from the proxy passes straight through,
     * because this method adds no handling of its own.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The inherited guard runs first. An unregistered class that passes it still ends at the
        // throw at the bottom without json being read.
        checkClass(clazz);

        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            // clazz.cast narrows the proxy's result to E. The proxy is chosen only by exact class
            // equality, so a subclass passed as clazz matches no branch.
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            // DevOptionsABTestBucketDO is one of the keyed classes. As for every class in this
            // chain, the update flag reaches its proxy unchanged.
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return clazz.cast(com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Thrown without passing json to any proxy, so an unknown class produces no realm writes
        // from this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates one object of the given class by reading it from an android.util.JsonReader through
     * the proxy's createUsingJsonStream. Unlike the JSONObject variant there is no update flag,
     * and read failures surface as IOException.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
            throws IOException {
        // The reader is not passed to the guard, so a class rejected here leaves the reader where
        // the caller left it.
        checkClass(clazz);

        // Each branch passes the reader as it is, so the chosen proxy starts reading from wherever
        // the caller positioned it.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.createUsingJsonStream(realm, reader));
        }
        // This path has no update flag, so even for a keyed class such as DevOptionsABTestBucketDO
        // the proxy receives only the realm and the reader.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return clazz.cast(com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.createUsingJsonStream(realm, reader));
        }
        // An unregistered class ends here before any proxy reads from the reader.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy of a realm object by forwarding to the proxy of its model class,
     * with maxDepth limiting how many levels of references are copied. The copy starts at depth 0,
     * and the caller's cache map is passed through for the proxy to use across the walk.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Always takes the superclass, with no RealmObjectProxy test, so realmObject is expected
        // to be a managed proxy. Example: for a DocumentDO proxy the superclass is DocumentDO, and
        // the matching branch runs. For a plain DocumentDO its superclass is taken instead, so the
        // DocumentDO branch is not reached.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            // Passes 0 as the current depth and maxDepth as the limit, with the object cast to its
            // model type.
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Notifications_CHNotificationActionDataDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_UnlockedContentDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SubjectSuggestionDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_SearchSuggestionDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RecentSearchDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_RatedContentDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_RatingInfoDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AskForClarityDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_AnswerRatingDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_STI_ATDDocInfoDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QuestionDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAThreadDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_QA_QAAttachmentDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_NotificationDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.NotificationDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentSplitPreviewCacheDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Documents_DocumentPreviewCacheDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DocumentDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.DocumentDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_DevOptionsABTestBucketDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_LibraryCourseDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_Courses_CourseContentDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_CourseDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.CourseDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return clazz.cast(com_mitevel_mitevel_Persistence_Database_Models_ABTestBucketDORealmProxy.createDetachedCopy((com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return clazz.cast(com_mitevel_mitevel_API_Models_SearchAutocomplete_SchoolDORealmProxy.createDetachedCopy((com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO) realmObject, 0, maxDepth, cache));
        }
        // Reached whenever the superclass of realmObject is none of the 24 classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports whether a model class is embedded. Every one of the 24 registered classes answers
     * false. A class outside the set throws instead of returning false, which keeps "not embedded"
     * apart from "not registered".
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Exact equality, as in the other chains. A proxy class passed here matches no branch and
        // throws, so callers must pass the model class itself.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            return false;
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            return false;
        }
        // Last registered class. All 24 branches return the same false and differ only in the
        // class they test.
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            return false;
        }
        // Unlike hasPrimaryKeyImpl, which answers false for unknown classes, this method throws
        // for them.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Handles updating an embedded object. None of the 24 classes is embedded, so every registered
     * class throws the not-embedded exception with its fully qualified name. Any other class
     * throws the missing-proxy exception. No path through the method returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedDestination, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is read from managedDestination's superclass, so the destination is expected
        // to be a proxy. A null destination fails here with NullPointerException.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDestination.getClass().getSuperclass();

        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO.class)) {
            // The message names the class by its full package path, unlike the bare names of
            // getSimpleClassNameImpl. The string is a literal, so it must be edited by hand if the
            // class moves.
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationActionDataDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.SubjectSuggestionDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.STI.RatingInfoDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AskForClarityDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.STI.ATDDocInfoDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.NotificationDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.NotificationDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DocumentDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.DocumentDO");
        }
        // DevOptionsABTestBucketDO has a primary key according to hasPrimaryKeyImpl, yet it still
        // throws here. Having a key and being embedded are answered by separate methods.
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.CourseDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.CourseDO");
        }
        if (clazz.equals(com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.Persistence.Database.Models.ABTestBucketDO");
        }
        if (clazz.equals(com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO.class)) {
            throw getNotEmbeddedClassException("com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO");
        }
        // Reached when the destination's superclass is none of the 24 classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true. It takes no input and gives the same answer whatever model classes
     * are registered.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
