/*
 * Two kinds of source link: a document or a question.
 */
package com.mitevel.mitevel.API.Models.AICA

enum class AICASourceLinkType {
    Document, Question;
}
