/*
 * Card SUK supply states; the replenish worker retries only on EMPTY.
 */
package ru.quasano.money.contactless

enum class ContactlessCardSukStatus {
    AVAILABLE,
    EMPTY,
    UNKNOWN
}
