/*
 * Cashback screen contract over CashbackViewCallbacks, adding reset and close.
 */
package app.bonuses.di

import app.common.action.ViewLifecycle

interface CashbackScreen : ViewLifecycle<CashbackViewCallbacks> {
    fun reset()
    fun close()
}
