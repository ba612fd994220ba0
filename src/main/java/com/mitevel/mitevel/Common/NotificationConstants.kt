/*
 * Holds only string constants and no logic: a first group of mixed-case phrases, then a group of
 * lowercase category identifiers. Code that compares against them must match these exact strings.
 */
package com.mitevel.mitevel.Common

/**
 * Capitalisation varies in this group, e.g. "Question canceled" beside "Question Comment". An
 * equality check against a value that differs only in case fails.
 */
const val EXPERT_MARKED_QUESTION_UNCOMPLETE = "Expert Marked Question Uncomplete"
const val QUESTION_CANCELED = "Question canceled"
const val TUTOR_FLAGGED_MODERATOR = "Tutor flagged moderator"
const val COMMENT_ON_THREAD = "Comment on thread"
const val MODERATOR_POSTED = "Moderator posted"
const val QUESTION_COMMENT = "Question Comment"
const val TUTOR_ANSWERED = "Tutor answered"
const val REQUEST_BEST_ANSWER = "Request best answer"
const val QUESTION_REQUIRES_EDIT  = "Question Requires Edit"
const val PROMOTIONAL_ASK_A_QUESTION = "Promotional ask a question"
const val UNLOCKS_EXPIRE_IN_TWO_DAYS = "Unlocks Expire in two days"
const val REWARD_UNLOCKS = "Reward Unlocks"
const val UPLOAD_PREMIER_ACCESS_EXPIRES_IN_ONE_WEEK = "Upload Premier access expires in one week"
const val SCHOLARSHIP_LAUNCH = "Scholarship Launch"
const val COPYRIGHT_QUIZ_REQUIRED = "Copyright Quiz required"
const val REWARD_TUTOR_CREDITS = "Reward Tutor Credits"
const val REWARD_TUTOR_QUESTIONS = "Reward Tutor Questions"
const val EARN_UNLOCK = "Earn Unlock"
const val UNLOCKS_EXPIRE_IN_ONE_WEEK = "Unlocks Expire in one week"
const val COURSES_ADDED_TO_DASHBOARD = "Courses Added to Dashboard"
const val UPLOAD_PREMIER_ACCESS_EXPIRED = "Upload Premier access expired"


// Notification categories
const val REWARD_CATEGORY = "reward"
const val ACCOUNT_CATEGORY = "account"
const val DASHBOARD_CATEGORY =  "dashboard"
const val COMPLIANCE_CATEGORY =  "compliance"
/**
 * The value is "document_update", not "document", so match on the string rather than on the
 * constant's name.
 */
const val DOCUMENT_CATEGORY =  "document_update"
const val QUESTION_UPDATE_CATEGORY =  "question_update"
const val PROMOTIONAL_CATEGORY =  "promotional"
const val QA_CATEGORY =  "qa"
