/*
 * A slimmer ActionHandler that only pairs a target object with an integer kind. Its constructors
 * either take the target with a fixed kind or derive it from a Context through createTarget. No
 * method here reads the fields, so callers use kind and target directly.
 */
package com.mitevel.mitevel.Repositories

import android.accounts.AccountManager
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSource

// Shared handler whose behaviour depends on [kind]; [target] holds the object it works on.
open class ActionHandler {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(userRepository: UserRepository) : this(userRepository, 2) {}

    constructor(coursesRemoteDataSource: CoursesRemoteDataSource) : this(coursesRemoteDataSource, 0) {}

    constructor(abTestRepository: ABTestRepository) : this(abTestRepository, 1) {}
    constructor(context: Context, method: Int) : this(createTarget(context, method), method) {}

    companion object {
        /**
         * Kind 14 yields the context's AccountManager. Any other kind builds a Picasso LruCache
         * sized at one seventh of the heap limit. For example, a memory class of 192 gives
         * 201,326,592 bytes and a maximum size of 28,760,941.
         */
        private fun createTarget(context: Context, method: Int): Any? {
            when (method) {
                14 -> return AccountManager.get(context)
            }
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appFlags = context.applicationInfo.flags
            val memoryClass: Int =
                if ((appFlags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) activityManager.largeMemoryClass else activityManager.memoryClass
            val size = 1024 * 1024 * memoryClass.toLong()
            return com.squareup.picasso.LruCache((size / 7).toInt())
        }
    }
}
