package loyalty.partners

/**
 * Drawable ids that the loyalty cards and partners screens read as `PartnerDrawables.name`: each
 * field is the R field of the resource named after it.
 */
object PartnerDrawables {
    const val e = R.drawable.state_charges_request_e
    const val placeholderImage = R.drawable.placeholder_image
}
