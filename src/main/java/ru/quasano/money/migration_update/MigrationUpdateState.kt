/*
 * Screen states whose Loading and Content cases have the same fields, though the fragment reads
 * fields only from Content.
 */
package ru.quasano.money.migration_update

sealed class MigrationUpdateState {
    data class Loading(
        val title: String,
        val subtitle: String,
        val features: List<String>?,
        val packageName: String
    ) : MigrationUpdateState()

    data class Content(
        val title: String,
        val subtitle: String,
        val features: List<String>?,
        val packageName: String
   ) : MigrationUpdateState()
}
