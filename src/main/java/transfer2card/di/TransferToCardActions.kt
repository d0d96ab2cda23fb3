/*
 * Commands for the transfer-to-card screen, bound through ViewLifecycle to the TransferToCardView
 * it drives.
 */
package transfer2card.di

import app.common.action.ViewLifecycle
import cards.linked.LinkedCard

interface TransferToCardActions : ViewLifecycle<TransferToCardView> {

    fun goBack()

    fun showLoading()

    fun showError()

    fun next()

    fun close()

    fun selectCard(card: LinkedCard)
}
