/*
 * Lists nine process kinds as plain constants with no data or behaviour.
 */
package ru.quasano.money.auth.controller

public enum class ProcessType {
    LOGIN,
    LOGIN_SBER_ID,
    LOGIN_VK_ID,
    LOGIN_ESIA,
    ENROLLMENT,
    MIGRATION,
    LOGIN_TRANSFERRED_ACCOUNT,
    MIGRATION_TRANSFERRED_ACCOUNT,
    QR_AUTH
}
