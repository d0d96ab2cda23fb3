package analytics

/**
 * Screen that names itself for analytics. ScreenAnalyticsTracker sends a screen event with this
 * name when such an activity is first created; a null name sends none.
 */
interface ActivityResultLauncherProvider {

    val screenName: String?
}
