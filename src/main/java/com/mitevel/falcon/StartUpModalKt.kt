/*
 * Top-level wrappers that forward unchanged to StartUpModal's companion methods, keeping the Close
 * default.
 */
package com.mitevel.falcon

fun startUpModalShown(
    modal: StartUpModal,
    userAction: StartUpModal.UserAction = StartUpModal.UserAction.Close,
) {
  StartUpModal.userActionPerformed(modal, userAction)
}

suspend fun startUpModalToShow(): StartUpModal {
  return StartUpModal.modalToShow()
}
