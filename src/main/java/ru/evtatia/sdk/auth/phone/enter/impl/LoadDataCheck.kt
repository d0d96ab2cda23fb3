/*
 * Casts the stored action to LoadData and passes it to businessLogic.interactor.checkPreloadData,
 * so any other action subtype throws ClassCastException.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class LoadDataCheck(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    suspend fun execute() = businessLogic.interactor.checkPreloadData(action as PhoneEnter.Action.LoadData)
}
