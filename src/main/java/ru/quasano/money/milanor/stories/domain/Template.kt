/*
 * Template values a StoryContent is built with, parceled by name.
 */
package ru.quasano.money.milanor.stories.domain

enum class Template {
    TEXT_TOP, TEXT_BOTTOM
}
