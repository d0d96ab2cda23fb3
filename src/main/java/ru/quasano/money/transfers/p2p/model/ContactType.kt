package ru.quasano.money.transfers.p2p.model

/**
 * The type of P2P transfer contact.
 */
enum class ContactType {

    /**
     * Wallet number
     */
    WALLET,

    /**
     * Phone number
     */
    PHONE,

    /**
     * Email
     */
    EMAIL
}
