package ru.evtatia.sdk.two_fa

/**
 * Resource ids that callers read as `ResourceIds.name` (strings): each field is the R field of the
 * resource named after it.
 */
object ResourceIds {
    const val confirmation_help_email_subtitle = R.string.confirmation_help_email_subtitle
    const val confirmation_help_email_title = R.string.confirmation_help_email_title
    const val confirmation_help_sms_subtitle = R.string.confirmation_help_sms_subtitle
    const val confirmation_help_sms_title = R.string.confirmation_help_sms_title
    const val errorVelocityCheckAction = R.string.error_velocity_check_action
    const val errorVelocityCheckDescription = R.string.error_velocity_check_description
    const val errorVelocityCheckTitle = R.string.error_velocity_check_title
    const val technicalErrorAction = R.string.technical_error_action
    const val velocityCheckAction = R.string.velocity_check_action
    const val velocityCheckDescription = R.string.velocity_check_description
    const val velocityCheckTitle = R.string.velocity_check_title
}
