/*
 * IllegalStateException subtype whose constructors build messages such as "Bad response:
 * <response>. Text: "<text>"" or "Concurrent <task> attempts", keeping the cause when one is
 * given.
 */
package app.net

import io.ktor.client.statement.HttpResponse

open class ResponseStateException : IllegalStateException {
  constructor(message: String) : super(message)
  
  constructor(response: HttpResponse, cachedResponseText: String) : super("Bad response: " + response + ". Text: \"" + cachedResponseText + "\"")
  
  /**
   * A taskName of "login" yields "Concurrent login attempts".
   */
  constructor(taskName: String, cause: Throwable?) : super("Concurrent " + taskName + " attempts", cause)

  // The extra argument is ignored.
  constructor(message: String?, kind: Int) : super(message)

  // The extra argument is ignored.
  constructor(message: String?, cause: Throwable?, kind: Int) : super(message, cause)
}
