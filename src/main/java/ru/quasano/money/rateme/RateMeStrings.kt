package ru.quasano.money.rateme

/**
 * Resource ids that callers read as `RateMeStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object RateMeStrings {
    const val issueTitleHighRate = R.string.issue_title_high_rate
    const val issueTitleLowRate = R.string.issue_title_low_rate
    const val issueTitleMiddleRate = R.string.issue_title_middle_rate
    const val titleDefault = R.string.title_default
    const val titleFiveStars = R.string.title_five_stars
    const val titleFourStars = R.string.title_four_stars
    const val titleOneStar = R.string.title_one_star
    const val titleThreeStars = R.string.title_three_stars
    const val titleTwoStars = R.string.title_two_stars
}
