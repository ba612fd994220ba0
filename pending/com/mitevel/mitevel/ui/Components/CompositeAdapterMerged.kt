package com.mitevel.mitevel.ui.Components

import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.android.billingclient.api.ProxyBillingActivityV2
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.RatedContentDO
import com.mitevel.mitevel.Persistence.Database.Models.UnlockedContentDO
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.TaskCompletionSource
import java.lang.reflect.Type
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import app.util2.isLogLevelEnabled

// Wraps a single object and implements several callback interfaces on top of it.
class CompositeAdapter : s1.r_2, h4.a_2, m.v_2, Za.i_2, kotlinx.datetime.internal.format.parser.a_2, com.google.android.gms.common.api.internal.k_2, pa.a_2, retrofit2.f_2, H.c_2, ActivityResultCallback<ActivityResult> {
  @JvmField
  var wrapped: Any? = null

  /**
   * The int picks what gets wrapped: 18 and 10 build specific objects, and any other value falls
   * back to an empty ConcurrentHashMap.
   */
  public constructor(int: Int) {
    when (int) {
        18 -> {
          this@CompositeAdapter.wrapped = y.a_2.a.g(SmallDisplaySizeQuirk::class.java)
          }
        10 -> {
          // getImplementationVersion returns null when the jar manifest has no
          // Implementation-Version, so the version falls back to "unknown".
          val versionName = qa.a_2::class.java.`package`.implementationVersion
          val sdkVersion = versionName ?: "unknown"
          val notifier = W8.b_2()
          notifier.a = "rollbar-java"
          notifier.b = sdkVersion
          this@CompositeAdapter.wrapped = ka.d_2(notifier)
        }
        else -> {
          this@CompositeAdapter.wrapped = ConcurrentHashMap<Any, Any>()
        }
    }
  }

  public constructor(params: Any?) {
    this@CompositeAdapter.wrapped = params
  }

  /**
   * Leaves wrapped null. Any method that casts wrapped to a non-null type will throw until it is
   * assigned.
   */
  public constructor()

  public override fun A(context: Any, session: Any): Unit {
     val taskSource = session as TaskCompletionSource<*>
     val gms: a7.e_2 = context as o7.e_2
     val callback = o7.f_2(taskSource, 1)
     val stub = gms.t() as o7.d_2
     val options = u7.b_2.a()
     val proxy = stub as o7.b_2
     val request = this@CompositeAdapter.wrapped as GetCredentialRequest

     val binder = Parcel.obtain()
     // The interface token has to be written first, and the binder, request and options after it
     // in this order. The receiving side reads the parcel in the same sequence.
     binder.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")

     binder.writeStrongBinder(callback)
     u7.a_2.b(binder, request)
     u7.a_2.b(binder, options)
     proxy.a(binder, 1)
  }

  public override fun a(menu: m.j, isVisible: Boolean): Unit {
    val delegate = this@CompositeAdapter.wrapped as androidx.appcompat.app.a_2
    delegate.M(menu)
  }

  public override fun b(): Any? {
    return this@CompositeAdapter.wrapped as ka.d_2
  }

  public override fun c(): Type? {
    return this@CompositeAdapter.wrapped as Type
  }

  public override fun onActivityResult(result: ActivityResult): Unit {
    val proxyActivity = this@CompositeAdapter.wrapped as ProxyBillingActivityV2

    var responseCode: Int = 0
    val data = result.data
    val tag = "ProxyBillingActivityV2"

    // 0 from this parse is treated as success in the check below.
    responseCode = com.google.android.gms.internal.play_billing.t_2.e(tag, data).a

    val receiver = proxyActivity.h
    if (receiver != null) {
      // The result is forwarded only when a receiver exists. The activity is still finished either
      // way.
      receiver.send(responseCode, data?.extras)
    }

    val resultCode = result.resultCode
    // -1 is Activity.RESULT_OK. Logging happens when either the activity result or the parsed
    // response code is not a success.
    if (resultCode != -1 || responseCode != 0) {
      Log.isLoggable(tag, Log.WARN)
    }

    proxyActivity.finish()
  }

  public override fun e(input: V3.y_2?, output: T3.j): V3.y_2? {
    // A null input returns null without touching the wrapped Resources.
    return if (input == null) null else c4.e_2(this@CompositeAdapter.wrapped as Resources, input)
  }

  public override fun f(menu: m.j): Boolean {
    val delegate = this@CompositeAdapter.wrapped as androidx.appcompat.app.a_2
    delegate.m.callback?.onMenuOpened(108, menu)
    return true
  }

  public override fun g(contentType: Za.h_2): Boolean {
    return contentType.v(this@CompositeAdapter.wrapped as Za.h_2)
  }

  public override fun getName(): String? {
    return (this@CompositeAdapter.wrapped as kotlinx.datetime.internal.format.m_2).c
  }

  public override fun h(call: retrofit2.y_2): Any? {
    val optional = retrofit2.h_2(call)
    // The call is enqueued and the wrapper is returned right away. Its outcome arrives later
    // through the callback.
    call.k(com.mitevel.mitevel.Repositories.EnqueueCallback(optional, 12))
    return optional
  }

  public override fun i(context: Any?, newValue: Any?): Any? {
    val placeText = newValue as String
    val props = this@CompositeAdapter.wrapped as kotlinx.datetime.internal.format.m_2
    val times = props.a.a

    val key = props.b
    val index = key.indexOf(placeText)
    // Positions in key are shifted by props.a.b before lookup and shifted back after. For example,
    // with an offset of 1 and placeText at index 2, the lookup uses 3, and a result of 4 reads
    // key[3]. Text not found in key gives indexOf -1, so the lookup uses offset - 1.
    val placeIndex = props.a.b + index
    val meridiemIndex = times.i(context, placeIndex) as Int?

    return if (meridiemIndex != null) key[meridiemIndex - props.a.b] as String? else null
  }

  /**
   * Every id gets the same rating and the current user's id. An id that is not a decimal long
   * throws NumberFormatException, which goes to the catch. Exceptions are never rethrown, so
   * callers cannot tell whether the save happened.
   */
  public fun saveRatedContentIds(contentIds: Set<String>, contentType: String, rating: Int): Unit {
    val realm = this@CompositeAdapter.wrapped as io.realm.v_2
    try {
      realm.a()

      for (id in contentIds) {
         // The user id is read again for every row.
         val rated = RatedContentDO(contentType, id.toLong(), rating, AppSession.getUserSession().getUserId())
        realm.K(rated)
      }

      realm.l()
    } catch (e: Exception) {
      realm.b()
    }
  }

  public fun saveUnlockedContent(contentId: Long, contentType: String): Unit {
    val realm = this@CompositeAdapter.wrapped as io.realm.v_2
    try {
      realm.a()

      val unlocked = UnlockedContentDO(contentType, contentId, AppSession.getUserSession().getUserId())
      realm.K(unlocked)
      realm.l()
    } catch (e: Exception) {
      realm.b()
    }
  }

  public fun saveUnlockedContentIds(contentType: String, contentIds: Set<String>): Unit {
    val realm = this@CompositeAdapter.wrapped as io.realm.v_2
    try {
      realm.a()

      for (id in contentIds) {
         val unlocked = UnlockedContentDO(contentType, id.toLong(), AppSession.getUserSession().getUserId())
        realm.K(unlocked)
      }

      realm.l()
    } catch (e: Exception) {
      realm.b()
    }
  }

  public fun getRating(contentId: Long, contentType: String): Int {
     val realm = this@CompositeAdapter.wrapped as io.realm.v_2

     val query = realm.R(RatedContentDO::class.java)

     query.d("contentId", contentId)
    // Rows are filtered by user, so ratings stay per user.
    query.e("contentType", contentType)
    query.e("userId", AppSession.getUserSession().getUserId())

     val rated = query.g() as RatedContentDO?

    return rated?.rating ?: 0
  }

  public fun isUnlocked(contentId: Long, contentType: String): Boolean {
    val realm = this@CompositeAdapter.wrapped as io.realm.v_2

    val query = realm.R(UnlockedContentDO::class.java)

    query.d("contentId", contentId)
    query.e("contentType", contentType)
    query.e("userId", AppSession.getUserSession().getUserId())

    return query.g() != null
  }

  public fun migrateLegacyPreferences(): Unit {
    val app = MyApplication.appContext!!
    val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    // The null check covers a stored null, on top of the empty default.
    val unlockedDocs = prefs.getStringSet("unlockedDocuments", HashSet<String>()) ?: HashSet<String>()
    // Liked items are stored as rating 1 and disliked items as -1.
    this@CompositeAdapter.saveUnlockedContentIds("document", unlockedDocs)
    val likedDocs = prefs.getStringSet("likedDocuments", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveRatedContentIds(likedDocs, "document", 1)
    val dislikedDocs = prefs.getStringSet("dislikedDocuments", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveRatedContentIds(dislikedDocs, "document", -1)

    val unlockeDocsEditor = prefs.edit()
    // Keys are removed whether or not the save above succeeded, because the save methods swallow
    // their exceptions.
    unlockeDocsEditor.remove("unlockedDocuments")
    // apply updates the in-memory preferences at once and writes to disk asynchronously.
    unlockeDocsEditor.apply()
    val likedDocsEditor = prefs.edit()
    likedDocsEditor.remove("likedDocuments")
    likedDocsEditor.apply()
    val dislikedDocsEditor = prefs.edit()
    dislikedDocsEditor.remove("dislikedDocuments")
    dislikedDocsEditor.apply()

    val unlockedQuestions = prefs.getStringSet("unlockedQuestions", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveUnlockedContentIds("question", unlockedQuestions)
    val likedQuestions = prefs.getStringSet("likedQuestions", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveRatedContentIds(likedQuestions, "question", 1)
    val dislikedQuestions = prefs.getStringSet("dislikedQuestions", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveRatedContentIds(dislikedQuestions, "question", -1)

    val unlockedQuestionsEditor = prefs.edit()
    unlockedQuestionsEditor.remove("unlockedQuestions")
    unlockedQuestionsEditor.apply()
    val likedQuestionsEditor = prefs.edit()
    likedQuestionsEditor.remove("likedQuestions")
    likedQuestionsEditor.apply()
    val dislikedQuestionsEditor = prefs.edit()
    dislikedQuestionsEditor.remove("dislikedQuestions")
    dislikedQuestionsEditor.apply()

    val answerUpvotes = prefs.getStringSet("answerUpvotes", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveRatedContentIds(answerUpvotes, "answer", 1)
    val answerDownvotes = prefs.getStringSet("answerDownvotes", HashSet<String>()) ?: HashSet<String>()
    this@CompositeAdapter.saveRatedContentIds(answerDownvotes, "answer", -1)

    val answerUpvotesEditor = prefs.edit()
    answerUpvotesEditor.remove("answerUpvotes")
    answerUpvotesEditor.apply()
    val answerDownvotesEditor = prefs.edit()
    answerDownvotesEditor.remove("answerDownvotes")
    answerDownvotesEditor.apply()
  }

  public override fun onFailure(exception: Throwable): Unit {
    val session = this@CompositeAdapter.wrapped as v.Z_2
    // Everything runs under session.a so the state check and the calls below are not interleaved
    // with other users of the same lock.
    synchronized(session.a) {
      session.d.q()
      val state = v.t_2.h(session.i)
      // Cancellation never triggers the follow-up call, even in these states.
      if ((state == 3 || state == 5 || state == 6) && exception !is CancellationException) {
        isLogLevelEnabled(5, "CaptureSession")
        session.d()
      }
    }
  }

  public override fun onSuccess(result: Any?): Unit {
    // Success needs no handling here.
    return
  }

  public override fun p(insets: s1.o0, view: View): s1.o0 {
    val coordinator = this@CompositeAdapter.wrapped as CoordinatorLayout
    var applied = insets

    // Equal insets return early with no layout request.
    if (!Objects.equals(coordinator.o, insets)) {
      coordinator.o = insets
      coordinator.p = insets.d() > 0
      // willNotDraw is set only when p is false and there is no background, so drawing is skipped
      // only when there is nothing to paint.
      coordinator.setWillNotDraw(!coordinator.p && coordinator.background == null)

      if (!insets.a.o()) {
        for (i in 0 until coordinator.childCount) {
          val child = coordinator.getChildAt(i) as View
          if (child.getFitsSystemWindows()) {
            val lp = child.layoutParams as d1.e_2
            // A fitting child's behavior applies the insets first; stop once one has consumed them.
            val behavior = lp.a
            if (behavior != null) {
              applied = behavior.onApplyWindowInsets(coordinator, child, applied)
              if (applied.a.o()) break
            }
          }
        }
      }

      coordinator.requestLayout()
    }

    return applied
  }

  public fun setRating(contentId: Long, rating: Int, contentType: String): Unit {
    val realm = this@CompositeAdapter.wrapped as io.realm.v_2
    try {
      realm.a()

      val query = realm.R(RatedContentDO::class.java)

       query.d("contentId", contentId)
      query.e("contentType", contentType)
      query.e("userId", AppSession.getUserSession().getUserId())

       val existing = query.g() as RatedContentDO?

      if (existing == null) {
        val newRating = RatedContentDO(contentType, contentId, rating, AppSession.getUserSession().getUserId())
        realm.K(newRating)
      } else {
        existing.rating = rating
      }

      realm.l()
    } catch (e: Exception) {
      realm.b()
    }
  }

  public fun shouldUseTorchFor3aUpdate(): Boolean {
    val quirk = this@CompositeAdapter.wrapped as TorchFlashRequiredFor3aUpdateQuirk?
    var selection: Boolean = false

    // A null quirk always yields false.
    if (quirk != null) {
      val sdk = Build.VERSION.SDK_INT
      // On API 28 and above, a result of 5 from this lookup means torch is not used. Below API 28,
      // a present quirk always yields true.
      val flashRequired = sdk >= 28 && v.k_2.t(quirk.a, 5) == 5
      if (!flashRequired) {
        selection = true
      }
    }

    isLogLevelEnabled(3, "UseFlashModeTorchFor3aUpdate")
    return selection
  }

  public companion object {
    @JvmStatic
    public fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): CompositeAdapter {
      // The collection is always non-hierarchical. The result wraps the CollectionInfo.
      return CompositeAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
    }
  }
}
