/*
 * State codes for the tutor-sending sheet's initView, plus its timeout in milliseconds.
 */
@file:JvmName("PrepareToSendToTutorsBottomSheetKt")

package com.mitevel.mitevel.Fragments.Documents

const val PREPARE_TO_SEND_TO_TUTOR_STATE = 0

const val SENDING_TO_TUTOR_STATE = 1

const val SENT_TO_TUTOR_STATE = 2

const val ERROR_SENDING_TO_TUTOR = 3

// 90 seconds
const val SELF_DESTRUCT_DELAY_MILLISECONDS = 90000L
