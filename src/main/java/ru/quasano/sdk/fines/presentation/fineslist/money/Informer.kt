/*
 * A FineWrapper list entry whose only data is the show flag.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

data class Informer(
    val show: Boolean,
) : FineWrapper()
