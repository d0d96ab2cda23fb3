/*
 * Placeholder row; by default it carries a freshly built showcase reference titled Stub.
 */
package app.showcase.list

import ru.quasano.money.showcase.model.ShowcaseReference

internal data class StubItem(private val showcase: ShowcaseReference = ShowcaseReference.Builder().setTitle("Stub").create()) :
    ShowcaseListItem(showcase, -1) {

    override fun getShowcase(): ShowcaseReference = showcase
}
