package identification.methods

/**
 * Filter state of the identification methods screen: the chosen nationality and region, and
 * whether the identification through the bank's ID is forced. [checked] sets that flag and
 * [isEnabled] reads it.
 */
interface MethodItemView {

    var nationalityCode: String?

    var regionCode: String?

    var checked: Boolean

    val isEnabled: Boolean
}
