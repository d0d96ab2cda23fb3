/*
 * Parcelable view data that pairs a domain InformerModel with its display title and a drawable
 * resource id.
 */
package ru.quasano.money.informer.presentation

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import ru.quasano.money.informer.domain.InformerModel

@Parcelize
data class SingleInformerViewDataModel(
    val informerModel: InformerModel,
    val title: CharSequence,
    @DrawableRes val icon: Int
) : Parcelable
