/*
 * Extends STICellInterface with expanded state, poster picture and name, answer format,
 * attachments and their count, ATDDocInfo and subject; most are nullable.
 */
package com.mitevel.mitevel.Intefaces.STI

import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo

interface STIQuestionAnswerCellInterface: STICellInterface  {
    val expandedStatus: Boolean
    val profilePictureUrl: String?
    val displayName: String?
    val answerFormatType: String?
    val attachments: List<QAAttachment>?
    val aTDDocInfo: ATDDocInfo?
    val attachmentsCount: Int
    val subject: String?
}
