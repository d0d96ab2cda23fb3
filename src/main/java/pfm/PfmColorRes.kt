package pfm

/**
 * Resource ids that callers read as `PfmColorRes.name` (colors): each field is the R field of the
 * resource named after it.
 */
object PfmColorRes {
    const val amountFraction = R.color.amount_fraction
    const val pfm__color_category_others = R.color.pfm__color_category_others
}
