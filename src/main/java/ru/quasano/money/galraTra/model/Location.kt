/*
 * Enumerates the places in the app where a poll can be shown.
 */
package ru.quasano.money.galraTra.model

enum class Location(val locationName: String) {
    MAIN("Main"),
    SHOPPING("Shopping"),
    CATALOG("Catalog"),
    CARDS("Cards")
}
