package ru.quasano.money.zaltaFen.identification.domain

import ru.quasano.money.showcase.showcase2.ShowcaseParcelable

/**
 * Input of the additional-data showcase screen: the showcase whose fields the user fills in.
 */
data class AdditionalDataShowcaseActivityData(
    val showcaseData: ShowcaseParcelable
)
