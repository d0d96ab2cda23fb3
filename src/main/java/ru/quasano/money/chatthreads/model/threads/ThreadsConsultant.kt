/*
 * A Parcelable consultant holding a name, a position and an avatar, built from a chat Operator.
 */
package ru.quasano.money.chatthreads.model.threads

import app.chat.model.Operator
import app.chatthreads.resolveUrl
import kotlinx.parcelize.Parcelize
import ru.quasano.money.chatthreads.model.Consultant

@Parcelize
internal data class ThreadsConsultant(
    override val name: String,
    override val position: String,
    override val avatar: String?
) : Consultant {

    /**
     * Trims the name, uses the status as the position (empty text when it is null) and takes the
     * avatar from operator.resolveUrl(filesUrl).
     */
    constructor(
        operator: Operator,
        filesUrl: String
    ) : this(
        operator.name.trim(),
        operator.status ?: "",
        operator.resolveUrl(filesUrl)
    )
}
