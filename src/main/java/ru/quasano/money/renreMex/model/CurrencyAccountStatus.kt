/*
 * Three account states that RenreMexInfoRepositoryImpl picks from account info.
 */
package ru.quasano.money.renreMex.model

enum class CurrencyAccountStatus {
    NON_IDENTIFIED,
    CONFIRM_IDENTIFICATION_NEEDED,
    VALID
}
