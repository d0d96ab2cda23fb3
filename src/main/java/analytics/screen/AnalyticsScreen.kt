package analytics.screen

import analytics.ActivityResultLauncherProvider
import ru.quasano.money.analytics.events.parameters.EventParameter

/**
 * Screen that adds its own parameters to its screen event.
 */
interface AnalyticsScreen : ActivityResultLauncherProvider {

    /**
     * Each parameter is added to the screen event in list order. An empty list adds none.
     */
    val eventParameters: List<EventParameter>

}
