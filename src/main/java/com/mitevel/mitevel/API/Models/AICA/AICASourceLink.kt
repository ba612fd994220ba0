package com.mitevel.mitevel.API.Models.AICA

/** A source shown under an AICA answer: a document or question by id, with its title and thumbnail. */
class AICASourceLink(val id: Long) {
    var title: String = ""
    var type: AICASourceLinkType? = null
    var thumbNailUrl: String? = null
}
