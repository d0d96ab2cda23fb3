/*
 * Enumerates two error action kinds, RETRY_BUTTON and ACTION_BUTTON, and holds nothing more.
 */
package ru.quasano.money.identification.esia.personaldata.domain

enum class ErrorActionType {
    RETRY_BUTTON,
    ACTION_BUTTON
}
