/*
 * Base for sized entries whose final toString always returns name.
 */
package app.entry

abstract class NamedEntry(val name: String, val persistent: Boolean) {
    var extras: EntryOwner? = null
    var lastUsed: Long = -1

    abstract fun getSize(): Long

    final override fun toString(): String {
        return name
    }
}
