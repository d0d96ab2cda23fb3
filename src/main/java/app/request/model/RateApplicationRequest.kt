package app.request.model

import g3.c_2

/**
 * Body of an application rating; review and tags may be null.
 */
data class RateApplicationRequest(
    @c_2("rating")
    val rating: Int,

    @c_2("location")
    val location: String,

    @c_2("review")
    val review: String?,

    @c_2("tags")
    val tags: List<String>?
)
