/*
 * Builds the movies widget URL from a fixed template, sorted by show count, with the city's cityId
 * as its last parameter.
 */
package zenlaro.widget

import ru.quasano.money.zenlaro.ZenlaroCity

internal class ZenlaroWidgetUrlProvider : WidgetUrlProvider {

    override fun buildWidgetUrl(city: ZenlaroCity): String {
        return "https://zenlaro.ru/widget/movies/?apikey=YOUR_ZENLARO_API_KEY&sort=showcount&city=${city.cityId}"
    }
}
