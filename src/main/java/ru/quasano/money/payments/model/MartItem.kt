/*
 * An immutable ShowcaseItem whose getters return the constructor values unchanged. getId returns
 * scid. Unless given, the icon is 0, the item is not branded and it has no bonus operation types.
 */
package ru.quasano.money.payments.model

import ru.quasano.money.showcase.model.ShowcaseReference

class MartItem(private val scid: Long,
               private val title: String,
               private val iconResId: Int = 0,
               private val isBranded: Boolean = false,
               private val bonusPoints: Array<ShowcaseReference.BonusOperationType> = emptyArray()
) : ShowcaseItem {

    override fun getTitle(): String = title

    override fun getIconResId(): Int = iconResId

    override fun isBranded(): Boolean = isBranded

    override fun getId(): Long = scid

    override fun bonusPoints(): Array<ShowcaseReference.BonusOperationType> = bonusPoints
}
