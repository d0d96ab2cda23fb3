package payments.ui

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
object LayoutIds {

    @JvmField val confirmationContent = R.layout.confirmation_content
    @JvmField val detailsScreen = R.layout.details_screen
    @JvmField val g = R.layout.g
    @JvmField val recyclerList = R.layout.payments_ui_recycler_list
    @JvmField val screenState = R.layout.screen_state
    @JvmField val valroVel = R.layout.valro_vel
}
