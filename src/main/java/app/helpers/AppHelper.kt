/*
 * Handles retrofit responses for one of three requests, chosen by the type passed in: type 4 posts
 * the suggestion list as a SuggestionsEvent on the default EventBus, type 10 saves the user's
 * content ratings to the local database and pages through more of them, and any other type saves
 * upload and unlock counts to UserPrefs and posts "UPLOAD_STATS_UPDATED". Failures are not acted
 * on. Type 10 drives itself: each batch that saves at least one rating enqueues a new request with
 * a fresh type-10 helper, so the chain runs until a batch saves nothing.
 */
package app.helpers

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.ContentRating
import com.mitevel.mitevel.API.Models.Uploader.UnlocksUploadsStats
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import de.greenrobot.event.EventBus
import events.SuggestionsEvent
import prefs.UserPrefs
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Utils.TimeUtils

/**
 * The app's retrofit callback for autocomplete suggestions (type 4), content ratings (10) and upload
 * stats (any other type). The library code R8 merged in is in AppHelperMerged.kt.
 */
public class AppHelper(@JvmField public val type: Int) : Callback<Any> {

   private fun triggerFailure(call: Call<Any>, throwable: Throwable) {
   }

   private fun suppressFailure(call: Call<Any>, throwable: Throwable) {
   }

   private fun discardFailure(call: Call<Any>, throwable: Throwable) {
   }

   /**
    * Does nothing, so a network error leaves stored ratings, stats and suggestions as they were
    * and, for type 10, ends the paging chain.
    */
   override fun onFailure(call: Call<Any>, t: Throwable) {
   }

   override fun onResponse(call: Call<Any>, response: Response<Any>) {
      // Each branch acts only when response.code() is 200; any other code is ignored.
      when (this.type) {
         4 -> {
            if (response.code() == 200) {
               // The body must not be null here, since the cast to a non-null List throws on null.
               val body = response.body() as List<*>
               EventBus.getDefault().post(SuggestionsEvent(body))
            }
         }
         10 -> {
            if (response.code() == 200) {
               val ratings = response.body() as List<ContentRating>
               // Counts only ratings with a known content type; unknown types are skipped without
               // counting, so a batch of only unknown types ends the paging.
               var savedCount = 0
               for (rating in ratings) {
                  val typeId: Long = rating.typeId
                  val contentType: String = rating.contentType
                  // Each known type stores 1 for a like, -1 for a dislike and 0 for neither, with
                  // like winning if both flags are set; for example a question with isDislike true
                  // calls modifyRatedContent(id, "question", -1). Incoming "answers" is stored
                  // under "answer".
                  when (contentType) {
                     "question" -> {
                        if (rating.isLike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "question", 1)
                        } else if (rating.isDislike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "question", -1)
                        } else if (!rating.isLike && !rating.isDislike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "question", 0)
                        } else {
                           continue
                        }
                     }
                     "answers" -> {
                        if (rating.isLike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "answer", 1)
                        } else if (rating.isDislike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "answer", -1)
                        } else if (!rating.isLike && !rating.isDislike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "answer", 0)
                        } else {
                           continue
                        }
                     }
                     "document" -> {
                        if (rating.isLike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "document", 1)
                        } else if (rating.isDislike) {
                           DatabaseManager.get().getContentDBManager().modifyRatedContent(typeId, "document", -1)
                        } else if (!rating.isLike && !rating.isDislike) {
                           // A document that is neither liked nor disliked has its rating removed.
                           CurrentUser.get().removeDocumentRating(typeId)
                        } else {
                           continue
                        }
                     }
                     else -> continue
                  }

                  savedCount++
               }

               // savedCount > 0 implies the list is non-empty, so indexing its last element cannot
               // fail. Example: a batch of three ratings, two questions then one unknown type,
               // gives savedCount 2, and the next page is still requested from the third rating's
               // updatedTime.
               if (savedCount > 0) {
                  val lastRating: ContentRating = ratings[ratings.size - 1]
                  // Fetch again from the update time of the last rating in this batch.
                  RestClient.getInstance().getUserService().fetchContentRatings(lastRating.updatedTime).enqueue(AppHelper(10) as Callback<List<ContentRating>>)
                  // The millisecond value of the last rating's parsed update time is saved under
                  // timeOfLastRatingsFetch.
                  val time: Long = TimeUtils.getDate(lastRating.updatedTime).time
                  UserPrefs.getInstance().preferences.edit().putLong("timeOfLastRatingsFetch", time).apply()
               }
            }
         }
         else -> {
            if (response.code() == 200) {
               val stats = response.body() as UnlocksUploadsStats
               val submittedPrefs = UserPrefs.getInstance()
               val documentsSubmitted: Int = stats.documentsSubmitted
               submittedPrefs.preferences.edit().putInt("documentsSubmitted", documentsSubmitted).apply()
               val neededPrefs = UserPrefs.getInstance()
               // Pref keys differ from the field names: documentsNeeded goes to
               // documentsNeededForUnlocks and numberOfUnlocks to unlocksReward.
               val documentsNeeded: Int = stats.documentsNeeded
               neededPrefs.preferences.edit().putInt("documentsNeededForUnlocks", documentsNeeded).apply()
               val unlocksPrefs = UserPrefs.getInstance()
               val numberOfUnlocks: Int = stats.numberOfUnlocks
               unlocksPrefs.preferences.edit().putInt("unlocksReward", numberOfUnlocks).apply()
               // Posted after all three apply calls, which update the preferences in memory at
               // once, so a subscriber reading these keys sees the new counts.
               EventBus.getDefault().post("UPLOAD_STATS_UPDATED")
            }
         }
      }
   }

}
