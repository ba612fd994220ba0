/*
 * Collects JsonConsumer listeners in insertion order, ignoring repeated registrations.
 */
package unnamed

class StringRegistry {
    val registeredStrings = LinkedHashSet<JsonConsumer>()


    fun register(listener: JsonConsumer) {
        registeredStrings.add(listener)
    }
}
