package com.mitevel.mitevel.Models.AAQ.STI

import com.mitevel.mitevel.Models.Documents.QuestionObject

/**
 * Region of questionObject on page pageNum, given as x, y, width and height.
 */
data class FocusQAIdInfo(

        // question object
        var questionObject: QuestionObject,

        // page number
        var pageNum: Int,

        // x value
        var x: Float,

        // y value
        var y: Float,

        // width value
        var width: Float,

        // height value
        var height: Float
)
