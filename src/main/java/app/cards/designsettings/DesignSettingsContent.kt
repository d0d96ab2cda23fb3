/*
 * Built categories, their default variants and the overall current variant.
 */
package app.cards.designsettings

data class DesignSettingsContent(
    val categories: List<CardCategory>,
    val selectedVariants: List<OptionVariant>,
    val currentVariant: OptionVariant,
)
