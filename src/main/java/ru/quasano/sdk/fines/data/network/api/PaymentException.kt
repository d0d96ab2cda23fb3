/*
 * Runtime, serializable exception holding an action name and an optional order status.
 */
package ru.quasano.sdk.fines.data.network.api

import com.yandex.money.api.model.OrderStatus
import java.io.Serializable

internal class PaymentException constructor(private val action: String, private val orderStatus: OrderStatus?)
    : RuntimeException(), Serializable
