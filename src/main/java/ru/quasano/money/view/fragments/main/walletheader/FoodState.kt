/*
 * Lists seven food states: EMPTY, WITHOUT_IMAGE and five dishes.
 */
package ru.quasano.money.view.fragments.main.walletheader

enum class FoodState {
    EMPTY,
    WITHOUT_IMAGE,
    BURGER,
    SOUP,
    DUMPLING,
    NUT,
    SHAWARMA
}
