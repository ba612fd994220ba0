/*
 * Wraps the response to a modified question together with its screen.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.QA.ModifyQuestionResponse

class QASubmittedEvent(val response: ModifyQuestionResponse, var screen: String)
