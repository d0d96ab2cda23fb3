/*
 * One-off effects; ShowStore carries the package name the fragment passes to openStore.
 */
package ru.quasano.money.migration_update

sealed class MigrationUpdateEffect {
    data class ShowStore(
        val packageName: String,
    ) : MigrationUpdateEffect()
}
