/*
 * Emits AddressState.Empty through showEffect, the same effect that showEmpty emits.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressState

suspend fun AppendAddressBusinessLogic.showEmptyAfterSearch() {
    showEffect(AddressState.Empty)
}
