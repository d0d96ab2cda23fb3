/*
 * Plain value holder for one good; only secretUrl may be null.
 */
package app.database.model

data class GoodEntity(
    val serial: String,
    val secret: String,
    val secretUrl: String?,
    val merchantArticleId: String
)
