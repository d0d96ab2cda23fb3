package ru.quasano.money.topUpWidget.options.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Colour variant of the top-up options card, one for each options variant of the add-funds widget
 * experiment.
 */
@Parcelize
enum class OptionsColor : Parcelable {

    /**
     * Опции.
     */
    DEFAULT,

    /**
     * Опции на белом.
     */
    WHITE
}
