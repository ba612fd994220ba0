package com.mitevel.mitevel.ui.search

suspend fun RequestFocusEffect2(focusRequester: androidx.compose.ui.focus.t_2) {
    androidx.compose.ui.focus.t_2.b(focusRequester)
}
