/*
 * Delegates informer refresh to the interactor and returns its result.
 */
package ru.quasano.money.informer.impl

internal suspend fun InformerEntryPointBusinessLogic.refreshInformers() = interactor.refresh()
