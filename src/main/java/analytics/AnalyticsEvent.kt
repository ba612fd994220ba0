/*
 * Holds one analytics event: its type plus four optional insertion-ordered maps of event
 * properties, user properties, groups and group properties.
 */
package analytics

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: LinkedHashMap<String, Any?>?,
    val userProperties: LinkedHashMap<String, Any?>?,
    val groups: LinkedHashMap<String, Any?>?,
    val groupProperties: LinkedHashMap<String, Any?>?
) {
    /**
     * Labels the output Event rather than the class name.
     */
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
