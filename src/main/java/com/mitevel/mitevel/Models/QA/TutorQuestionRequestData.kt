/*
 * Collects the fields of a tutor question before it is sent: the text, course and subject details,
 * and an optional attachment id and file path. makeAttachmentInlineInQuestion rewrites text from
 * attachmentId and filePath, so both should be set before calling it. Value equality and hashing
 * cover every field except tag.
 */
package com.mitevel.mitevel.Models.QA

class TutorQuestionRequestData() {
    var text: String = ""
    var attachmentId: Long? = null
    var categoryId: Long = 0
    var courseId: String? = null
    var courseNum: String = ""
    var schoolId: Long = 0
    var subjectId: String = ""
    var subjectName: String = ""
    var deptAcro: String = ""
    /**
     * isInline and mode are fixed vals, so they never differ between instances even though equals
     * compares them.
     */
    val isInline: Boolean = true
    val mode: String = "Tutor"
    var filePath: String? = null
    var tag : Long?  = null

    /**
     * Appends the uploaded attachment to the question text as an inline image, in the form the
     * other question screens send (alt is the file's name); without an attachment the text stays.
     */
    fun makeAttachmentInlineInQuestion() {
        // The early return leaves text untouched when no attachment id is set.
        val id = attachmentId ?: return
        // Example: text Why?, id 42 and filePath /tmp/a/photo.png give Why? followed by an img tag
        // with src /qa/attachment/42/ and alt photo.png; a null filePath gives an empty alt, and
        // each call appends another tag.
        text = "$text <img src=\"/qa/attachment/$id/\" alt=\"${filePath?.substringAfterLast('/').orEmpty()}\">"
    }


    /**
     * tag is not compared here or in hashCode, so two requests that differ only in tag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TutorQuestionRequestData) return false

        if (text != other.text) return false
        if (attachmentId != other.attachmentId) return false
        if (categoryId != other.categoryId) return false
        if (courseId != other.courseId) return false
        if (courseNum != other.courseNum) return false
        if (schoolId != other.schoolId) return false
        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        if (deptAcro != other.deptAcro) return false
        if (isInline != other.isInline) return false
        if (mode != other.mode) return false
        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (attachmentId?.hashCode() ?: 0)
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + courseNum.hashCode()
        result = 31 * result + schoolId.hashCode()
        result = 31 * result + subjectId.hashCode()
        result = 31 * result + subjectName.hashCode()
        result = 31 * result + deptAcro.hashCode()
        result = 31 * result + isInline.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TutorQuestionRequestData(text=$text, attachmentId=$attachmentId, categoryId=$categoryId, courseId=$courseId, courseNum=$courseNum, schoolId=$schoolId, subjectId=$subjectId, subjectName=$subjectName, deptAcro=$deptAcro, isInline=$isInline, mode=$mode, filePath=$filePath)"
    }
}
