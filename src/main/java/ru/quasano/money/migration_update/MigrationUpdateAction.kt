/*
 * Actions sent to the migration-update view model; the fragment sends Update from its pay button.
 */
package ru.quasano.money.migration_update

sealed class MigrationUpdateAction {
    data class Update(val packageName: String) : MigrationUpdateAction()

    object Close : MigrationUpdateAction()

    data class SuccessOfferLoad(
        val description: String
    ): MigrationUpdateAction()
}
