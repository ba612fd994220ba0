/*
 * Abstract base carrying a type string fixed at construction.
 */
package app.model3

abstract class ContentType(val type: String)
