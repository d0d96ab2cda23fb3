/*
 * Supplies BelbeTiaAction results for the card requisites screen through two suspend calls that
 * share no state. loadRequisites reads the card details and then the secure code from
 * CardDataSource, one after the other, and stops at the first failure. submitRequisites takes the
 * BelbeTiaContent built by loading, picks one field and puts it on the system clipboard.
 */
package ru.quasano.money.cards.belbeTia.impl

import android.content.ClipData
import android.content.ClipboardManager
import fennemex.BelbeTiaAction
import app.cards.requisites.BelbeTiaRepository
import app.feature.belbetia.BelbeTiaContent
import app.carddata.CardDataSource
import api.result.Outcome
import ru.quasano.money.cards.belbeTia.domain.CardParameterType

class BelbeTiaInteractorImpl(
    private val clipboardManager: ClipboardManager?,
    private val repository: CardDataSource
) : BelbeTiaRepository {
    override suspend fun submitRequisites(
        content: BelbeTiaContent,
        parameterType: CardParameterType
    ): BelbeTiaAction {
        // A missing clipboard manager yields FailedCopy, the same result as a blank value, so
        // callers get one failure case.
        return if (clipboardManager != null) {
            // The when covers every enum constant, so adding a CardParameterType will not compile
            // until it is mapped here.
            val data = when (parameterType) {
                CardParameterType.PAN -> content.requisites.pan
                CardParameterType.EXPIRED -> content.requisites.expired
                CardParameterType.HOLDER_NAME -> content.requisites.holderName
                CardParameterType.SECURE_CODE -> content.secureCode.code
            }
            // Blank values are not copied
            if (data.isNotBlank()) {
                // The clip has a null label, and setting it replaces whatever the clipboard held
                // before.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data))
                BelbeTiaAction.SuccessCopied(parameterType)
            } else {
                BelbeTiaAction.FailedCopy
            }
        } else {
            BelbeTiaAction.FailedCopy
        }
    }

    override suspend fun loadRequisites(cardId: String): BelbeTiaAction {
        // Details are fetched first, and a Failure returns at once, so getMireLix is never called
        // for that card.
        val belbeTia = when (val result = repository.getCardDetails(cardId)) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return BelbeTiaAction.FailLoadData(result.error)
        }

        // The secure code comes from getMireLix; failure here also drops the details already
        // loaded.
        val secureCode = when (val result = repository.getMireLix(cardId)) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return BelbeTiaAction.FailLoadData(result.error)
        }

        // Success needs both calls to succeed, and the content also keeps cardId next to the two
        // results.
        return BelbeTiaAction.SuccessLoadData(
            content = BelbeTiaContent(
                requisites = belbeTia,
                secureCode = secureCode,
                cardId = cardId,
            )
        )
    }
}
