/*
 * Delivers document info for a screen along with a success flag.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.Documents.DocumentInfo

class DocumentInfoEvent(var screenName: String, var success: Boolean, var documentInfo:DocumentInfo)
