/*
 * Declares three page statuses, in order: anonymous, named, identification.
 */
package ru.quasano.money.identification_data.domain

public enum class StatusPage {
    ANONYMOUS,
    NAMED,
    IDENTIFICATION;
}
