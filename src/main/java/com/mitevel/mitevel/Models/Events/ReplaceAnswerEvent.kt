package com.mitevel.mitevel.Models.Events

/**
 * POJO sent as a ReplaceAnswer event so the success status can be discovered.
 */
class ReplaceAnswerEvent(var submitted:Boolean = false, var error:String? = null)
