/*
 * Hands out a FavoritesApi for an optional aux token, or a default one.
 */
package app.favorites

interface FavoritesApiProvider {

    fun withAuxToken(auxToken: String?): FavoritesApi

    fun getDefault(): FavoritesApi
}
