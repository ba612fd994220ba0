/*
 * An open class built from an Int code, which subclasses can extend.
 */
package com.mitevel.mitevel.Utils.Wrappers

open class CHResponse(code: Int)
