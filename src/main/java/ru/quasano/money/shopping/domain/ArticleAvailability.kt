/*
 * Names the availability states an Article stores, and Article parcels them by name.
 */
package ru.quasano.money.shopping.domain

enum class ArticleAvailability {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN
}
