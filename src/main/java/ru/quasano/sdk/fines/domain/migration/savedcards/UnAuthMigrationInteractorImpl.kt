/*
 * Moves bank cards saved on the device to the server for an unauthorized user. Loaded cards are
 * linked one at a time with the stored money token and the loaded payment id, and each card is
 * deleted locally after its link step. Any error in the chain ends in completion, so the returned
 * Completable never fails.
 */
package ru.quasano.sdk.fines.domain.migration.savedcards

import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import app.checkout.SdkPreferences
import app.ui.NetworkErrorChecker
import com.yandex.money.api.model.ExternalCard
import migration.MigrationInteractor
import bankcards.BankCardRepository
import rx.Completable
import rx.Observable

/**
 * MigrationInteractor for unauthorized users.
 */
internal class UnAuthMigrationInteractorImpl(
    val repository: BankCardRepository,
    val storage: SdkPreferences
) : MigrationInteractor {

    override fun migrate(): Completable {
        return repository.loadCards()
            .flatMapCompletable { (paymentId, cards) ->

                val cardsList = ArrayList(cards!!)

                if (cardsList.isEmpty()) {
                    // With no cards there is nothing to link, so the token and payment id are
                    // never read.
                    return@flatMapCompletable Completable.complete()
                }

                Observable.from(cardsList)
                    .flatMapCompletable { card ->
                        repository.linkCard("Bearer ${storage.moneyToken!!}", paymentId!!, card)
                            // only network errors abort the migration, other failures are skipped
                            .onErrorResumeNext { throwable ->
                                if (NetworkErrorChecker.isNetworkError(throwable)) {
                                    // This skips the delete for this card and stops the remaining
                                    // cards; the outer onErrorComplete then turns the error into
                                    // completion.
                                    Completable.error(throwable)
                                } else {
                                    // The card is still deleted locally even though its link
                                    // failed.
                                    Completable.complete()
                                }
                            }
                            .andThen(repository.deleteCard(card))
                    }
                    .toCompletable()
            }
            .onErrorComplete()

    }
}
