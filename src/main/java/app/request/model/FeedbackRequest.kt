package app.request.model

import g3.c_2

/**
 * Body of a feedback submission; tags may be null.
 */
data class FeedbackRequest(
    @c_2("feedback")
    val feedback: String,

    @c_2("tags")
    val tags: List<String>?
)
