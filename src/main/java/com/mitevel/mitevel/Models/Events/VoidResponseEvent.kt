/*
 * Mutable pair of a screen name and a success flag, with no payload.
 */
package com.mitevel.mitevel.Models.Events

class VoidResponseEvent(var screenName: String, var success: Boolean)
