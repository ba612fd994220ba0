/*
 * Records which content items the current user has unlocked and how they rated each one, as Realm
 * rows keyed by a content type string, a numeric content id and the user id. migrate moves older
 * SharedPreferences string sets of ids into these rows and then removes the preference keys.
 * Ratings are ints: 1 for a like or upvote, -1 for a dislike or downvote, and getContentRating
 * returns 0 when no row exists. Every query and insert reads the user id from CurrentUser at call
 * time, so results follow whichever user it reports.
 */
package com.mitevel.mitevel.Persistence.Database;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

public class ContentDBManager {
    /**
     * Each key names a preference string set of content ids that migrate reads and then removes.
     */
    public static final String UNLOCKED_DOCUMENTS_KEY = "unlockedDocuments";
    private static final String LIKED_DOCUMENTS_KEY = "likedDocuments";
    private static final String DISLIKED_DOCUMENTS_KEY = "dislikedDocuments";
    public static final String UNLOCKED_QUESTIONS_KEY = "unlockedQuestions";
    private static final String LIKED_QUESTIONS_KEY = "likedQuestions";
    private static final String DISLIKED_QUESTIONS_KEY = "dislikedQuestions";
    private static final String ANSWER_UPVOTES_KEY = "answerUpvotes";
    private static final String ANSWER_DOWNVOTES_KEY = "answerDownvotes";

    private Realm realm;

    public ContentDBManager(Realm realm) {
        this.realm = realm;
    }

    public void migrate() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());

        // Content
        addUnlockedContent(sharedPreferences.getStringSet(UNLOCKED_DOCUMENTS_KEY, new HashSet<>()), "document");
        // Likes are stored with rating 1 and dislikes with -1, matching modifyRatedContent's
        // scale.
        addRatedContent(sharedPreferences.getStringSet(LIKED_DOCUMENTS_KEY, new HashSet<>()), "document", 1);
        addRatedContent(sharedPreferences.getStringSet(DISLIKED_DOCUMENTS_KEY, new HashSet<>()), "document", -1);
        // The keys are removed whether or not the writes above committed, because the add methods
        // catch their own errors.
        sharedPreferences.edit().remove(UNLOCKED_DOCUMENTS_KEY).apply();
        sharedPreferences.edit().remove(LIKED_DOCUMENTS_KEY).apply();
        sharedPreferences.edit().remove(DISLIKED_DOCUMENTS_KEY).apply();

        addUnlockedContent(sharedPreferences.getStringSet(UNLOCKED_QUESTIONS_KEY, new HashSet<>()), "question");
        addRatedContent(sharedPreferences.getStringSet(LIKED_QUESTIONS_KEY, new HashSet<>()), "question", 1);
        addRatedContent(sharedPreferences.getStringSet(DISLIKED_QUESTIONS_KEY, new HashSet<>()), "question", -1);
        sharedPreferences.edit().remove(UNLOCKED_QUESTIONS_KEY).apply();
        sharedPreferences.edit().remove(LIKED_QUESTIONS_KEY).apply();
        sharedPreferences.edit().remove(DISLIKED_QUESTIONS_KEY).apply();

        // Answers
        addRatedContent(sharedPreferences.getStringSet(ANSWER_UPVOTES_KEY, new HashSet<>()), "answer", 1);
        addRatedContent(sharedPreferences.getStringSet(ANSWER_DOWNVOTES_KEY, new HashSet<>()), "answer", -1);
        sharedPreferences.edit().remove(ANSWER_UPVOTES_KEY).apply();
        sharedPreferences.edit().remove(ANSWER_DOWNVOTES_KEY).apply();
    }

    public void addUnlockedContent(long contentId, String contentType) {
        try {
            realm.beginTransaction();
            // Inserts a new row on every call rather than checking for an existing one.
            realm.copyToRealm(new UnlockedContentDO(contentType, contentId, CurrentUser.get().getUserInformation().getUserId()));
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * All ids share one transaction: for {"12", "abc"}, Long.valueOf throws on "abc", the whole
     * batch is cancelled and neither id is stored. An empty set commits an empty transaction.
     */
    public void addUnlockedContent(Set<String> unlockedContentIds, String contentType) {
        try {
            realm.beginTransaction();
            for (String unlockedContentId : unlockedContentIds) {
                realm.copyToRealm(new UnlockedContentDO(contentType, Long.valueOf(unlockedContentId), CurrentUser.get().getUserInformation().getUserId()));
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Same all-or-nothing batching as the set form of addUnlockedContent, with one rating applied
     * to every id.
     */
    private void addRatedContent(Set<String> ratedContentIds, String contentType, int rating) {
        try {
            realm.beginTransaction();
            for (String ratedContentId : ratedContentIds) {
                realm.copyToRealm(new RatedContentDO(contentType, Long.valueOf(ratedContentId), rating, CurrentUser.get().getUserInformation().getUserId()));
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Looks up the row for this content and user, then either inserts it or overwrites its rating;
     * liking then disliking an item changes one row from 1 to -1. Storing 0 reads back the same as
     * having no rating.
     */
    public void modifyRatedContent(long id, String contentType, int rating) {
        try {
            realm.beginTransaction();
            RatedContentDO ratedContent = realm.where(RatedContentDO.class)
                    .equalTo("contentId", id)
                    .equalTo("contentType", contentType)
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            if (ratedContent == null) {
                realm.copyToRealm(new RatedContentDO(contentType, id, rating, CurrentUser.get().getUserInformation().getUserId()));
            } else {
                ratedContent.setRating(rating);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Returns 0 when the user has not rated this item, so callers cannot tell a stored 0 from no
     * row.
     */
    public int getContentRating(long id, String contentType) {
        RatedContentDO ratedContent = realm.where(RatedContentDO.class)
                .equalTo("contentId", id)
                .equalTo("contentType", contentType)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
        return ratedContent == null ? 0 : ratedContent.getRating();
    }

    /**
     * True when at least one unlocked row matches this content and the current user.
     */
    public boolean hasUnlockedContent(long id, String contentType) {
        return realm.where(UnlockedContentDO.class)
                .equalTo("contentId", id)
                .equalTo("contentType", contentType)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst() != null;
    }
}
