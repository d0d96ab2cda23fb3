/*
 * Finds the first Location whose locationName matches exactly, or null when none does.
 */
package marketing.survey

import ru.quasano.money.galraTra.model.Location

fun fromLocationName(locationName: String): Location? {
    return Location.values().find { it.locationName == locationName }
}
