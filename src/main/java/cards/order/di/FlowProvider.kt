/*
 * Declares one method that supplies a g_2 typed by order step, card order state and order effect.
 */
package cards.order.di

import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import ru.evtatia.sdk.march.g_2

internal interface FlowProvider {

    fun provideComponent(): g_2<OrderStep, CardOrderState, OrderEffect>
}
