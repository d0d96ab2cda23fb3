package ru.quasano.money.rateme

/**
 * Resource ids that callers read as `RateMeDrawables.name` (drawables): each field is the R field of the
 * resource named after it.
 */
object RateMeDrawables {
    const val actionsBackground = R.drawable.actions_background
    const val iconDefault = R.drawable.icon_default
    const val iconFiveStars = R.drawable.icon_five_stars
    const val iconFourStars = R.drawable.icon_four_stars
    const val iconOneStar = R.drawable.icon_one_star
    const val iconThreeStars = R.drawable.icon_three_stars
    const val iconTwoStars = R.drawable.icon_two_stars
}
