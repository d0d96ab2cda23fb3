package ru.quasano.money.payments.model

import ru.quasano.money.showcase.model.ShowcaseReference

/**
 * Showcase entry whose id is its scid, with icon 0 and no bonus operations unless they are given.
 */
class MartItem(private val scid: Long,
               override val title: String,
               override val iconResId: Int = 0,
               override val isBranded: Boolean = false,
               private val bonusPoints: Array<ShowcaseReference.BonusOperationType> = emptyArray()
) : ShowcaseItem {

    override val id: Long
        get() = scid

    /**
     * Returns the array passed in, so callers share that array.
     */
    override fun bonusPoints(): Array<ShowcaseReference.BonusOperationType> = bonusPoints
}
