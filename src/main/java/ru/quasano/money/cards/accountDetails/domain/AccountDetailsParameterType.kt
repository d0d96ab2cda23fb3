package ru.quasano.money.cards.accountDetails.domain

/**
 * Parameters to represent in Account Details.
 */
enum class AccountDetailsParameterType {
    /**
     * Bank name.
     */
    BANK_NAME,

    /**
     * Correspondent account.
     */
    CORRESPONDENT_ACCOUNT,

    /**
     * Transfer description.
     */
    TRANSFER_DESCRIPTION,

    /**
     * Account number.
     */
    ACCOUNT_NUMBER,

    /**
     * INN (tax identification number).
     */
    INN,

    /**
     * KPP (check point).
     */
    KPP,

    /**
     * RCBIC.
     */
    RCBIC,

    /**
     * Recipient.
     */
    RECIPIENT,

    /**
     * Link to multicurrency accounts.
     */
    CURRENCY_ACCOUNTS_INFO_LINK
}
