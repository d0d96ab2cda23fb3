/*
 * Contract that maps a ZenlaroCity to the widget URL to load for it.
 */
package zenlaro.widget

import ru.quasano.money.zenlaro.ZenlaroCity

internal interface WidgetUrlProvider {

    fun buildWidgetUrl(city: ZenlaroCity): String
}
