/*
 * Emits AddressState.Loading as an effect via showEffect and returns nothing.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

internal suspend fun AppendAddressBusinessLogic.showLoading() {
    showEffect(AddressState.Loading)
}
