/*
 * True for Loading, or for Content with isUpdating set; Error gives false.
 */
package offers.launcher.contract

internal fun OffersState.isLoadingOrUpdating(): Boolean {
	return if (this is OffersState.Content) {
		isUpdating
	} else {
		this is OffersState.Loading
	}
}
