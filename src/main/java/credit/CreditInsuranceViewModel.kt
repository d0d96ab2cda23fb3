/*
 * CreditViewModel variant holding an insurance type label and its amount as display text.
 */
package credit

internal data class CreditInsuranceViewModel(
    val insuranceType: CharSequence,
    val amount: CharSequence
) : CreditViewModel()
