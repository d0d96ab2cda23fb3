package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata

import ru.quasano.sdk.fines.data.photo.TemplateParam

/**
 * One value the user must type before the fine photos can be requested: the template parameter it
 * fills, and the title and hint of its input field.
 */
data class AdditionalDataRequest(
    val templateParam: TemplateParam,
    val title: String,
    val hint: String?
)
