/*
 * Holder for StubItem rows; the adapter never binds data into it.
 */
package app.showcase.list

import adapter.ItemViewHolder
import ui.companyloading.CompanyLoadingView

internal class StubViewHolder(view: CompanyLoadingView) : ShowcaseViewHolder<StubItem>(view),
    ItemViewHolder.ViewItemMarker
