package ru.quasano.money.cards.accountDetails.domain

/**
 * Type of Account Details.
 */
enum class AccountDetailsType {
    /**
     * Personal Account Details.
     */
    PERSONAL,

    /**
     * Organization Account Details.
     */
    ORGANIZATION
}
