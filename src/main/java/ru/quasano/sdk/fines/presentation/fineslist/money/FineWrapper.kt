/*
 * Sealed Serializable base for the Fine, Informer and Subscribe list entries.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

import java.io.Serializable

sealed class FineWrapper : Serializable
