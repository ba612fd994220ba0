/*
 * Mutable pair of a screen name and a success flag.
 */
package com.mitevel.mitevel.Models.Events

class VerifyCodeEvent(var screenName: String, var success: Boolean)
