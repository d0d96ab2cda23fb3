/*
 * Lists the two gradient directions a story background may carry.
 */
package ru.quasano.money.milanor.stories.domain

enum class Gradient {
    TO_TOP, TO_BOTTOM
}
