/*
 * Acts as an edit handle whose meaning depends on kind, fixed by the constructor: 0 for a
 * preference string, 1 for an edit of a DiskCache entry, 2 for an edit of an LruCache entry; kinds
 * 3 to 6 only set up fields here. The edit methods assume kind 1 or 2. They act only while this
 * object is still the entry's currentEditor, record in data which value slots were written, and
 * finish through the cache's completeEdit with success or failure. done makes commit and the kind
 * 2 abort one-shot, while string2 reuses done as its loaded flag.
 */
package app.state

import android.content.Context
import callbacks.EditorCallback
import checks.Checks
import core.MetadataHost
import diskcache.CacheEntry
import diskcache.DiskCache
import handlers.EditorHandler
import lrucache.GuardedSink
import lrucache.LruCache
import lrucache.LruEntry
import metadata.KeyValueStore
import settings.SettingsSource
import stream.DataSink
import stream.DiscardingSink
import stream.FilePath
import support.Callback
import tasks.TaskRunner
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class DiskCacheEditor {
    val kind: Int
    var owner: Any? = null
    var key: Any? = null
    var data: Any? = null
    var done = false

    constructor() {
        kind = 6
    }

    constructor(owner: PreferenceStore, key: String) {
        kind = 0
        this.owner = owner
        Checks.checkNotEmpty(key)
        this.key = key
    }

    constructor(owner: MetadataHost, done: Boolean) {
        kind = 3
        this.owner = owner
        data = AtomicReference(null)
        this.done = done
        val parkedWaitersKeepAlive =
            KeyValueStore(if (done) 8192 else 1024)
        key = AtomicMarkableReference(parkedWaitersKeepAlive, false)
    }

    constructor(owner: SettingsSource, key: TaskRunner) {
        kind = 4
        // owner becomes a new EditorHandler built around this editor, and the SettingsSource
        // argument is kept in data.
        this.owner = EditorHandler(this, 1)
        data = owner
        this.key = key
    }

    constructor(data: Context, key: String, owner: Callback, done: Boolean) {
        kind = 5
        this.data = data
        this.key = key
        this.owner = owner
        this.done = done
    }

    constructor(owner: DiskCache, key: CacheEntry) {
        kind = 1
        this.owner = owner
        this.key = key
        data =
            if (key.readable) null else BooleanArray(owner.valueCount)
    }

    constructor(owner: LruCache, key: LruEntry) {
        kind = 2
        this.key = key
        this.owner = owner
        data =
            if (key.readable) null else BooleanArray(2)
    }

    fun commit() {
        val e = owner as LruCache
        synchronized(e) {
            // check throws IllegalStateException on a second commit or abort; an editor that is no
            // longer current just becomes done without touching the cache.
            check(!done)
            if ((key as LruEntry).currentEditor == this@DiskCacheEditor) {
                e.completeEdit(this@DiskCacheEditor, true)
            }
            done = true
        }
    }

    fun abort() {
        when (kind) {
            // Kind 1 passes failure straight to DiskCache.completeEdit, without the done guard or
            // lock used for LruCache.
            1 -> {
                DiskCache.completeEdit(owner as DiskCache, this@DiskCacheEditor, false)
            }

            else -> {
                val e = owner as LruCache
                synchronized(e) {
                    check(!done)
                    if ((key as LruEntry).currentEditor == this@DiskCacheEditor) {
                        e.completeEdit(this@DiskCacheEditor, false)
                    }
                    done = true
                }
            }
        }

    }

    fun release() {
        val c = key as LruEntry
        // A stale editor does nothing; a current one fails the edit at once, or, when open files
        // can't be removed, marks the entry zombie instead.
        if (c.currentEditor == this) {
            val e = owner as LruCache
            if (e.canRemoveOpenFiles) {
                e.completeEdit(this, false)
            } else {
                c.zombie = true
            }
        }
    }

    fun getFile(): File {
        val c = owner as DiskCache
        synchronized(c) {
            val key = this.key as CacheEntry
            // Only the current editor may get the file; any other caller gets
            // IllegalStateException.
            if (key.currentEditor !== this@DiskCacheEditor) {
                throw IllegalStateException()
            }
            // Slot 0 is marked written before the file is handed out, and mkdirs runs on each call
            // so the directory exists when the caller writes.
            if (!key.readable) {
                (data as BooleanArray)[0] = true
            }
            val dirtyFile: File = key.dirtyFiles[0]
            (owner as DiskCache).directory.mkdirs()
            return dirtyFile
        }
    }

    fun openSource(i: Int): DataSink {
        val e = owner as LruCache
        synchronized(e) {
            check(!done)
            if ((key as LruEntry).currentEditor == this) {
                if (!(key as LruEntry).readable) {
                    val d2 = data as BooleanArray
                    d2[i] = true
                }
                val file: FilePath = (key as LruEntry).dirtyFiles.get(i) as FilePath
                val e2: DataSink =
                    try {
                        e.fileSystem.sink(file)
                    } catch (e1: FileNotFoundException) {
                        // A missing file yields a sink that discards writes rather than an
                        // exception, as does writing through an editor that is no longer current.
                        return DiscardingSink()
                    }

                // The real sink is wrapped in a GuardedSink with an EditorCallback tied to this
                // cache and this editor.
                return GuardedSink(e2, EditorCallback(4, e, this))

            } else {
                return DiscardingSink()
            }
        }
    }

    var string2: String?
        get() {
            // done serves as the loaded flag here: the first get reads the string, with null as
            // default, and later gets return data.
            if (!done) {
                done = true
                data = (owner as PreferenceStore).getPreferences().getString(key as String, null)
            }
            return data as String?
        }
        set(d) {
            // The setter writes through with apply and caches in data without setting done, so a
            // first get after it re-reads the store.
            val editor = (owner as PreferenceStore).getPreferences().edit()
            editor.putString(key as String, d)
            editor.apply()
            data = d
        }
}
