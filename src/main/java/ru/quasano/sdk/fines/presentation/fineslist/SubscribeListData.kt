/*
 * Carries the two boolean flags showSetting and saveDocs as one Serializable value.
 */
package ru.quasano.sdk.fines.presentation.fineslist

import java.io.Serializable

data class SubscribeListData(
    val showSetting: Boolean,
    val saveDocs: Boolean,
) : Serializable
