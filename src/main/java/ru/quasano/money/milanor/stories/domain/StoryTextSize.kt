/*
 * Enumerates the three header text sizes, parceled by their constant names.
 */
package ru.quasano.money.milanor.stories.domain

enum class StoryTextSize {
    H1, H2, H3
}
