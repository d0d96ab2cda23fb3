/*
 * Parcelable Consultant whose fields default to empty strings and a null avatar.
 */
package ru.quasano.money.chatthreads.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultConsultant(
    override val name: String = "",
    override val position: String = "",
    override val avatar: String? = null
) : Consultant {
    companion object {
        /**
         * Shared instance with a blank name and position and no avatar.
         */
        val empty: DefaultConsultant = DefaultConsultant()
    }
}
