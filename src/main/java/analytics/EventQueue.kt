/*
 * Pairs a shared lock object with a 512-event bounded queue.
 */
package analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
     val lock : Any = Any()
     val queue = ArrayBlockingQueue<AnalyticsEvent>(512)
}
