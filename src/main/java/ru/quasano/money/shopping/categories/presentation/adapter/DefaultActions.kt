/*
 * Three public action constants; ordinals follow declaration order: WISHLIST 0, CREDIT 1, VIEWED
 * 2.
 */
package ru.quasano.money.shopping.categories.presentation.adapter

enum class DefaultActions {
    WISHLIST, CREDIT, VIEWED
}
