/*
 * Parcelable list of quick-reply texts with a mutable display state that starts at SHORT.
 */
package ru.quasano.money.chatthreads.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickReplies(
    val replies: List<String>,
    var state: QuickRepliesState = QuickRepliesState.SHORT
) : Parcelable
