/*
 * A sealed migration result whose only case, Completed, prints its simple class name.
 */
package ru.quasano.money.migration_account

sealed class MigrationOutcome {
    object Completed : MigrationOutcome() {
        override fun toString(): String {
            return this.javaClass.simpleName
        }
    }
}
