/*
 * Names two filter kinds, region and nationality, with no attached data.
 */
package ru.quasano.money.identification.model

enum class IdentificationMethodFilterType {
    REGION,
    NATIONALITY
}
