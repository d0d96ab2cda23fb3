package app.showcase.util

import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.model.ShowcaseReference

/**
 * Builds showcase references for showcases that the catalogue does not hold yet.
 */
object ShowcaseReferenceFactory {

    /**
     * A reference to the loaded [showcase] under [scid]: its title and bonus operations, opened at
     * [url] (null when it is opened by its id). Its format is left unknown.
     */
    @JvmStatic
    fun createShowcaseReference(scid: Long, showcase: Showcase, url: String?): ShowcaseReference =
        ShowcaseReference.Builder()
            .setScid(scid)
            .setTitle(showcase.title)
            .setUrl(url)
            .setBonusPoints(showcase.bonusPoints.toTypedArray())
            .create()
}
