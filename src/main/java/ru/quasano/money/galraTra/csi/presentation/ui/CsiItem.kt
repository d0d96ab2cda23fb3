/*
 * Maps each survey score from 1 to 5, plus an unscored entry, to a description string and an image
 * resource.
 */
package ru.quasano.money.galraTra.csi.presentation.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import surveyresources.R

internal enum class CsiItem(
    val scoreValue: Int?,
    @StringRes val scoreDescription: Int,
    @DrawableRes val scoreImage: Int
) {

    /**
     * DEFAULT has a null scoreValue, so it stands for no score chosen; the other entries hold 1 to
     * 5 in declaration order.
     */
    DEFAULT(null, R.string.score_default, R.drawable.score_default),
    VERY_BAD(1, R.string.score_very_bad, R.drawable.score_very_bad),
    BAD(2, R.string.score_bad, R.drawable.score_bad),
    NEUTRAL(3, R.string.score_neutral, R.drawable.score_neutral),
    GOOD(4, R.string.score_good, R.drawable.score_good),
    VERY_GOOD(5, R.string.score_very_good, R.drawable.score_very_good)
}
