package app.dispatch2

/**
 * Holds the object that click listeners built from it act on (the clarification form sets itself as
 * target, kind 4). target is set after construction.
 */
class MultiHandler(@JvmField val kind: Int, flag: Boolean) {
    @JvmField
    var target: Any? = null
}
