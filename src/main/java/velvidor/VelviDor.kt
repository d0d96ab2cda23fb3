/*
 * Value record of a rate, a location, optional tags and a comment; tags default to empty and
 * comment defaults to null.
 */
package velvidor

data class VelviDor(
    val rate: Int,
    val location: String,
    val tags: List<String> = emptyList(),
    val comment: String? = null
)
