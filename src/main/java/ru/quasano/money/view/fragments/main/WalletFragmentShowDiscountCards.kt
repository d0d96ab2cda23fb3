/*
 * Passes each received error code to the wallet fragment's handleError; nothing else happens here.
 */
package ru.quasano.money.view.fragments.main

import ru.quasano.money.core.errors.ErrorCode

private class ShowDiscountCards(
    private val fragment: WalletFragment
) : (ErrorCode) -> Unit {
    override fun invoke(errorCode: ErrorCode) {
        fragment.handleError(errorCode)
    }
}
