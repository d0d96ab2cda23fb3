/*
 * Two-state domain flag for whether the loyalty program is available.
 */
package ru.quasano.money.cashback.domain

enum class LoyaltyProgramDomainAvailabilityStatus {
    AVAILABLE,
    NOT_AVAILABLE
}
