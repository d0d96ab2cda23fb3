/*
 * Defines the shared shape of a full delivery description: stage, address, recipient and a list of
 * steps, all parcelable.
 */
package ru.quasano.money.cards.entity

import android.os.Parcelable
import app.cards.presentation.DeliveryStage

sealed class DeliveryInfoEntity : Parcelable {

    abstract val deliveryStage: DeliveryStage

    abstract val deliveryAddress: String

    abstract val recipientName: String

    abstract val steps: List<StepEntity>
}
