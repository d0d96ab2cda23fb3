/*
 * Collects the string resource ids of the multi-currency informer and texts, the rubles-only texts
 * and the numbered titles and subtitles of the package and tour package dialogs in one object.
 * Being const val, each value is inlined into the code that reads it.
 */
package content

/**
 * Resource ids that callers read as `ContentStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object ContentStrings {
    /**
     * YooPackageStrings exposes the same R field under the same name.
     */
    const val multi_currency_available_informer_title = R.string.multi_currency_available_informer_title
    const val multi_currency_subtitle = R.string.multi_currency_subtitle
    const val multi_currency_title = R.string.multi_currency_title
    /**
     * The package dialog has two numbered entries of each kind; the tour package dialog below has
     * three.
     */
    const val package_dialog_content_subtitle_1 = R.string.package_dialog_content_subtitle_1
    const val package_dialog_content_subtitle_2 = R.string.package_dialog_content_subtitle_2
    const val package_dialog_content_title_1 = R.string.package_dialog_content_title_1
    const val package_dialog_content_title_2 = R.string.package_dialog_content_title_2
    const val rubles_only_subtitle = R.string.rubles_only_subtitle
    const val rubles_only_title = R.string.rubles_only_title
    const val tour_package_dialog_content_subtitle_1 = R.string.tour_package_dialog_content_subtitle_1
    const val tour_package_dialog_content_subtitle_2 = R.string.tour_package_dialog_content_subtitle_2
    const val tour_package_dialog_content_subtitle_3 = R.string.tour_package_dialog_content_subtitle_3
    const val tour_package_dialog_content_title_1 = R.string.tour_package_dialog_content_title_1
    const val tour_package_dialog_content_title_2 = R.string.tour_package_dialog_content_title_2
    const val tour_package_dialog_content_title_3 = R.string.tour_package_dialog_content_title_3
}
