package ru.quasano.money.milanor.paper.domain

/**
 * Size of a paper header; unknown sizes from the server are mapped to [H2].
 */
enum class PaperTextSize {
    H1, H2, H3
}
