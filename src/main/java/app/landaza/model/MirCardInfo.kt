/*
 * Mir card result from toMirCardInfo; the private reference id still counts in equals and
 * toString.
 */
package app.landaza.model

import ru.quasano.money.cards.landaZa.domain.MirCardState

data class MirCardInfo(
    private val mReferenceId: String,
    val mMaskedPan: String,
    val mExpiryDate: String,
    val mState: MirCardState
) : MirCardResult()
