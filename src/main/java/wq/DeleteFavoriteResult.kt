package wq

/**
 * The favourite was removed; the reply carries no data, so all instances are equal.
 */
class DeleteFavoriteResult : FavoriteTemplate() {

    override fun equals(other: Any?): Boolean = other is DeleteFavoriteResult

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "DeleteFavoriteResult()"
}
