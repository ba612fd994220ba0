/*
 * Any failed outer check gives false: the chat must be ChatThreadEmpty, sessionId must be null and
 * isClassAnswered must be true. Past those, an open star shows the bar; with the star closed, the
 * bar shows only when the subject is empty and the query holds text.
 */
package com.mitevel.mitevel.ui.search

/**
 * The bar shows only for an empty chat without a session.
 */
suspend fun SearchBarVisibilityFlow(
    viewModel: SearchViewModel,
    chatState: ChatThreadResult,
    isStarOpen: Boolean,
    isSubjectEmpty: Boolean,
    isClassAnswered: Boolean,
): Boolean {
    var visible: Boolean
    if (chatState == ChatThreadEmpty) {
        if (viewModel.sessionId == null && isClassAnswered) {
            if (!isStarOpen) {
                if (!isSubjectEmpty) {
                    visible = false
                } else {
                    visible = viewModel.aiAnswerState.query.value.length > 0
                }
            } else {
                visible = true
            }
        } else {
            visible = false
        }
    } else {
        visible = false
    }
    return visible
}
