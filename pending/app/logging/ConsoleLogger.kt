/*
 * Prints a message to standard output only when its level passes the mutable threshold level,
 * which starts at INFO; every level-specific method routes through log.
 */
package app.logging

import app.logging.core.LogLevel
import app.logging.core.Logger2

object ConsoleLogger : Logger2 {

    var level: LogLevel = LogLevel.INFO

    override fun debug(message: String) = log(LogLevel.DEBUG, message)
    override fun info(message: String)  = log(LogLevel.INFO, message)
    override fun warn(message: String)  = log(LogLevel.WARN, message)
    override fun error(message: String) = log(LogLevel.ERROR, message)

    fun log(logLevel: LogLevel, message: String) {

        if (level <= logLevel) {

            println(message)

        }

    }

    override fun resetLevel() {

        // Reset moves the threshold to DEBUG, not back to the initial INFO.
        level = LogLevel.DEBUG

    }

}
