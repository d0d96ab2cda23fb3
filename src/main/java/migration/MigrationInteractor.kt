package migration

import rx.Completable

/**
 * Moves what the user kept without a wallet (the saved bank cards) to the wallet once its token
 * is known; run by MoneyTokenDelegate before it hands the new token on.
 */
fun interface MigrationInteractor {

    fun migrate(): Completable
}
