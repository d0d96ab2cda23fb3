/*
 * Names the three kinds of favorite item by how they are shown.
 */
package ru.quasano.money.favorites.adapter

enum class FavoriteItemViewType {
    BRANDED,
    VECTORED,
    PROGRESS
}
