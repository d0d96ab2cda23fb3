/*
 * Status a delivery step can have: planned or done.
 */
package ru.quasano.money.cards.entity

enum class StepStatusEntity {
    PLANNED,
    DONE
}
