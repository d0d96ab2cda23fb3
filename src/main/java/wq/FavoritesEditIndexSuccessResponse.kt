package wq

/**
 * The favourite was moved; the reply carries no data, so all instances are equal.
 */
class FavoritesEditIndexSuccessResponse : FavoritesEditIndexResponse() {

    override fun equals(other: Any?): Boolean = other is FavoritesEditIndexSuccessResponse

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "FavoritesEditIndexSuccessResponse()"
}
