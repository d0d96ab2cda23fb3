/*
 * Copies status, reason and suggestions from the generated email-creation response into
 * EmailCreationResponse unchanged.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.email.dto.EmailCreationResponseDto
import com.vk.superapp.api.dto.email.EmailCreationResponse

class EmailMapper {
    fun mapEmailCreation(
        generated: EmailCreationResponseDto
    ): EmailCreationResponse = EmailCreationResponse(
        status = generated.status,
        reason = generated.reason,
        suggestions = generated.suggestions
    )
}
