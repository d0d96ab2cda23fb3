/*
 * Serves as the sealed, parcelable base for brief delivery summaries.
 */
package ru.quasano.money.cards.entity

import android.os.Parcelable

sealed class DeliveryInfoShortEntity : Parcelable
