/*
 * Turns sign-in and registration steps into funnel records. Each public method names one screen or
 * event type, sometimes builds a list of RegistrationFieldItem values with createFieldItem or
 * buildFields, and hands it to RegistrationFunnelsTracker. Screen records go through logScreen,
 * which posts the work via execute so it runs on the UI thread and only while the tracker reports
 * itself enabled. Every trackEvent and trackEventWithFields call reaches the tracker at once on
 * the caller's thread, with no such check. trackMainScreen and trackProceedAsScreen reset the
 * funnel tracker and clear RegistrationElementsTracker before logging their start screens, so each
 * begins a fresh funnel.
 */
package com.vk.registration.funnels

import com.vk.auth.RegistrationTrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.superapp.core.utils.ThreadUtils

object RegistrationFunnel {
    /**
     * Builds a field that carries only a name and a value. The two middle arguments are always
     * passed empty here, so every field from this object differs only in name and value.
     */
    private fun createFieldItem(name: RegistrationFieldItem.Name, value: String): RegistrationFieldItem =
        RegistrationFieldItem(name, "", "", value)

    /**
     * Collects the ID fields shared by the auth alerts and confirm screens: first an ID field
     * named by the screen, then APP_ID. Each is added only when its value is non-null, so the list
     * holds zero, one or two items and is never null.
     */
    private fun buildFields(
        authId: String?,
        eventScreen: EventScreen?,
        appId: String?
    ): ArrayList<RegistrationFieldItem> {
        // The two QR screens label the ID QR_CODE_ID, and every other screen, including a null
        // one, labels it AUTH_CODE_ID. For example, QR_CODE_MAP with authId "a1" and appId null
        // gives the single field QR_CODE_ID=a1.
        val idName =
            if (eventScreen == EventScreen.QR_CODE_ASK_CONFIRM || eventScreen == EventScreen.QR_CODE_MAP)
                RegistrationFieldItem.Name.QR_CODE_ID
            else
                RegistrationFieldItem.Name.AUTH_CODE_ID
        return arrayListOf<RegistrationFieldItem>().apply {
            authId?.let { authId -> add(createFieldItem(idName, authId)) }
            // Callers holding an Int? convert it with toString() first. A null Int then becomes
            // the text "null", which is non-null here, so APP_ID is still added with that text.
            appId?.let { appId -> add(createFieldItem(RegistrationFieldItem.Name.APP_ID, appId)) }
        }
    }

    /**
     * Central path for screen records. Fields, the previous screen and the seamless flag default
     * to null, null and false. The tracker call is deferred through execute, so it never runs on
     * the caller's stack and is skipped entirely while tracking is disabled.
     */
    internal fun logScreen(
        screen: EventScreen,
        fields: ArrayList<RegistrationFieldItem>? = null,
        from: EventScreen? = null,
        isSeamless: Boolean = false
    ) = execute { RegistrationFunnelsTracker.trackScreen(screen, from, fields, isSeamless) }

    // Runs the command on the UI thread, only while funnel tracking is enabled
    private fun execute(command: () -> Unit) = ThreadUtils.runOnUiThread {
        // The flag is read inside the posted block, so it is checked when the block runs on the UI
        // thread, not when the method was called.
        if (RegistrationFunnelsTracker.isEnabled()) command.invoke()
    }

    /**
     * Builds the two fields by hand, always in the order AUTH_CODE_ID then APP_ID. With a null
     * appId, toString() makes the APP_ID value the text "null" instead of leaving the field out.
     */
    fun trackAskConfirmScreen(authId: String, appId: Int?) {
        val fields = arrayListOf<RegistrationFieldItem>()
        fields.add(createFieldItem(RegistrationFieldItem.Name.AUTH_CODE_ID, authId))
        fields.add(createFieldItem(RegistrationFieldItem.Name.APP_ID, appId.toString()))
        logScreen(EventScreen.ENTRY_ASK_CONFIRM, fields)
    }

    /**
     * Like every event record here, this goes to the tracker at once on the calling thread, and
     * the enabled gate of execute does not apply.
     */
    fun trackAuthStart() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.AUTH_START)


    fun trackMainScreen() {
        // reset and clear run synchronously, before the START record that logScreen posts, so the
        // new screen lands in an emptied funnel. They run even while tracking is disabled, since
        // only the logScreen part is gated.
        RegistrationFunnelsTracker.reset()

        RegistrationElementsTracker.clear()
        logScreen(EventScreen.START)
    }

    fun trackProceedAsScreen(accountsCount: Int) {
        // Uses the same reset order as trackMainScreen. The count is sent as its decimal text; for
        // example, 3 becomes ACCOUNTS_CNT=3.
        RegistrationFunnelsTracker.reset()
        RegistrationElementsTracker.clear()

        val fields = arrayListOf<RegistrationFieldItem>()
        fields.add(createFieldItem(RegistrationFieldItem.Name.ACCOUNTS_CNT, accountsCount.toString()))
        logScreen(EventScreen.START_PROCEED_AS, fields)
    }

    fun trackStartWithPhone() = logScreen(EventScreen.START_WITH_PHONE)

    /**
     * The current screen is used twice: as the from screen of the alert, and as the input that
     * picks QR_CODE_ID or AUTH_CODE_ID in buildFields. The unknown, flood control and success
     * alerts below work the same way.
     */
    fun trackAuthNetworkErrorAlert(authId: String, currentScreen: EventScreen?, appId: String?) {
        logScreen(
            screen = EventScreen.ALERT_AUTH_NETWORK_ERROR,
            fields = buildFields(authId, currentScreen, appId),
            from = currentScreen
        )
    }

    fun trackAuthUnknownErrorAlert(authId: String, currentScreen: EventScreen?, appId: String?) {
        logScreen(
            screen = EventScreen.ALERT_AUTH_UNKNOWN_ERROR,
            fields = buildFields(authId, currentScreen, appId),
            from = currentScreen
        )
    }

    fun trackAuthFloodControlErrorAlert(authId: String, currentScreen: EventScreen?, appId: String?) {
        logScreen(
            screen = EventScreen.ALERT_AUTH_FLOOD_CONTROL_ERROR,
            fields = buildFields(authId, currentScreen, appId),
            from = currentScreen
        )
    }

    /**
     * Unlike the three error alerts, appId arrives as Int? and is converted before buildFields, so
     * APP_ID is never skipped as null here.
     */
    fun trackAuthSuccessAlert(authId: String, currentScreen: EventScreen?, appId: Int?) {
        logScreen(
            screen = EventScreen.ALERT_AUTH_SUCCESS,
            fields = buildFields(authId, currentScreen, appId.toString()),
            from = currentScreen
        )
    }

    fun trackUnifiedAccountAllServices() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.UNIFIED_ACCOUNT_ALL_SERVICES)
    }

    fun trackCommonServerError() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.COMMON_SERVER_ERROR)
    }

    fun trackAuthSubprofile() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.AUTH_SUBPROFILE)

    fun trackTokenReloadFromAM() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.TOKEN_RELOAD_FROM_AM)
    }

    fun trackPartialExpandSuccess() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.PARTIAL_EXPAND_SUCCESS)
    }

    fun trackAvailableAuthWithoutPassword() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.AVAILABLE_AUTH_WITHOUT_PASSWORD)
    }

    fun trackSelectCountry() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SELECT_COUNTRY)

    fun trackSelectAuthByPhone() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SELECT_AUTH_BY_PHONE)

    fun trackSelectAuthByPassword() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SELECT_AUTH_BY_PASSWORD)

    fun trackEmailRegAllowed() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.EMAIL_REG_ALLOWED)

    fun trackEmailRegDenied() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.EMAIL_REG_DENIED)

    fun trackRegistrationEmailNotFound() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.REGISTRATION_EMAIL_NOT_FOUND)
    }

    fun trackAuthPasswordScreen() = logScreen(EventScreen.AUTH_PASSWORD)

    fun trackPhoneChangeAccount() = logScreen(EventScreen.PHONE_CHANGE_ACCOUNT)

    fun trackOauthRegistrationPhone() = logScreen(EventScreen.OAUTH_REGISTRATION_PHONE)

    fun trackVkidUserConfirmation() = logScreen(EventScreen.VKID_USER_CONFIRMATION)

    /**
     * Sends the failure event against a screen that may be null, with no previous screen. It
     * bypasses logScreen and execute, so it runs on the caller's thread.
     */
    fun trackScreenLoadingFailed(eventScreen: EventScreen? = null) {
        RegistrationFunnelsTracker.trackScreenEvent(
            eventScreen,
            null,
            TypeRegistrationItem.EventType.SCREEN_LOADING_FAILED
        )
    }

    /**
     * The screen passed in also decides the ID field name, so a QR screen here records QR_CODE_ID.
     * No previous screen is given.
     */
    fun trackRegistrationScreen(eventScreen: EventScreen, authId: String, appId: String) {
        logScreen(
            screen = eventScreen,
            fields = buildFields(authId, eventScreen, appId)
        )
    }

    fun trackRegistrationPhoneScreen() = logScreen(EventScreen.REGISTRATION_PHONE)

    fun trackRegistrationStart() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.REGISTRATION_START)

    /**
     * Passes the caller's event and fields straight through; a null list is handed on as it is.
     */
    fun trackRegistrationEvent(event: TypeRegistrationItem.EventType, fields: ArrayList<RegistrationFieldItem>?) {
        RegistrationFunnelsTracker.trackEventWithFields(event, fields)
    }

    /**
     * Records fields against the screen through trackScreenFields rather than as a new screen
     * view. It passes no previous screen and runs directly on the caller's thread.
     */
    fun trackScreenEvent(eventScreen: EventScreen, authId: String, appId: String?) {
        RegistrationFunnelsTracker.trackScreenFields(
            eventScreen,
            null,
            buildFields(authId, eventScreen, appId)
        )
    }

    fun trackSendSmsCodeFailed() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SEND_SMS_CODE_FAILED)

    fun trackResendSmsCodeFailed() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.RESEND_SMS_CODE_FAILED)
    }

    fun trackSmsCodeDetected() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMS_CODE_DETECTED)

    fun trackVerificationAskNumberFromNowhere() {
        // Marks the ask-number screen as entered from NOWHERE instead of leaving the previous
        // screen null.
        logScreen(EventScreen.VERIFICATION_ASK_NUMBER, null, EventScreen.NOWHERE)
    }

    /**
     * Records only the shown stage of the ask-number screen, not a full screen view, with the last
     * two arguments null.
     */
    fun trackVerificationAskNumber() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.VERIFICATION_ASK_NUMBER, null, null) }

    /**
     * logScreen already goes through execute, so this record is posted to the UI thread twice and
     * the enabled flag is read at both hops. The other execute { logScreen(...) } methods below
     * nest the same way.
     */
    fun trackVerificationEnterNumber() =
        execute { logScreen(EventScreen.VERIFICATION_ENTER_NUMBER, null) }

    fun trackVerificationPhoneVerify() = logScreen(EventScreen.VERIFICATION_PHONE_VERIFY)

    fun trackVerificationCodeError() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_VERIFICATION_CODE_ERROR)

    fun trackOneTapStartButtonShow() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ONE_TAP_START_BUTTON_SHOW)

    fun trackOneTapStartButtonClick() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ONE_TAP_START_BUTTON_CLICK)

    fun trackOneTapUserButtonShow() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ONE_TAP_USER_BUTTON_SHOW)

    fun trackOneTapUserButtonClick() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ONE_TAP_USER_BUTTON_CLICK)

    fun trackOneTapEmptyButtonShow() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ONE_TAP_EMPTY_BUTTON_SHOW)

    fun trackOneTapEmptyButtonClick() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ONE_TAP_EMPTY_BUTTON_CLICK)

    fun trackInputCodeInteraction() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.INPUT_CODE_INTERACTION)

    fun trackInputNumberInteraction() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.INPUT_NUMBER_INTERACTION)

    /**
     * The country id is stored in the field named SELECT_COUNTRY_NAME. trackSelectCountryDone
     * builds the same single-field list for a different event type.
     */
    fun trackProceedOtherCountryCode(countryId: String) {
        val fields = arrayListOf<RegistrationFieldItem>()
        fields.add(createFieldItem(RegistrationFieldItem.Name.SELECT_COUNTRY_NAME, countryId))
        RegistrationFunnelsTracker.trackEventWithFields(TypeRegistrationItem.EventType.PROCEED_OTHER_COUNTRY_CODE, fields)
    }

    fun trackSelectCountryDone(countryId: String) {
        val fields = arrayListOf<RegistrationFieldItem>()
        fields.add(createFieldItem(RegistrationFieldItem.Name.SELECT_COUNTRY_NAME, countryId))
        RegistrationFunnelsTracker.trackEventWithFields(TypeRegistrationItem.EventType.SELECT_COUNTRY_DONE, fields)
    }

    fun trackExistingPhoneNumber() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.EXISTING_PHONE_NUMBER)

    fun trackErrorNumberLinked() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ERROR_NUMBER_LINKED)
    }

    /**
     * The fields come from the caller, may be null, and are forwarded unchanged.
     */
    fun trackIncorrectPhoneNumber(fields: ArrayList<RegistrationFieldItem>?) {
        RegistrationFunnelsTracker.trackEventWithFields(TypeRegistrationItem.EventType.INCORRECT_PHONE_NUMBER, fields)
    }

    fun trackContinueVerificationTap() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.CONTINUE_VERIFICATION_TAP)

    fun trackIncorrectPassword() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.INCORRECT_PASSWORD)

    fun trackNoAvailableFactors() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_NO_AVAILABLE_FACTORS)

    fun trackNoUserAccountTap() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.NO_USER_ACCOUNT_TAP)

    fun trackOauthAskConfirmed() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.OAUTH_ASK_CONFIRMED)

    fun trackBannedAccount(fields: ArrayList<RegistrationFieldItem>?) {
        execute { logScreen(EventScreen.BANNED_ACCOUNT, fields) }
    }

    fun trackVerifyAgainTap() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.VERIFY_AGAIN_TAP)

    fun trackVerifyByAnotherWayTap() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.VERIFY_BY_ANOTHER_WAY_TAP)

    fun trackSmsAlreadySent() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_SMS_ALREADY_SEND)

    fun trackPhoneSuccessVerification() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.PHONE_SUCCESS_VERIFICATION)

    fun trackPhoneSuccessVerificationAlert() = logScreen(EventScreen.ALERT_PHONE_SUCCESS_VERIFICATION)

    fun trackSomethingWentWrong() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_SOMETHING_WENT_WRONG)

    fun trackSilentAuthInfoObtainError() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SILENT_AUTH_INFO_OBTAIN_ERROR)

    fun trackShowUnlinkPhoneNumberAlert() {
        // Unlike onProceedToAlertUnlinkPhoneOpened, this sends the shown stage directly on the
        // caller's thread, without the enabled gate of execute.
        RegistrationFunnelsTracker.trackScreenShown(EventScreen.ALERT_UNLINK_PHONE_NUMBER, null)
    }

    /**
     * Logs the same alert as a full screen view through logScreen, rather than only the shown
     * stage as above.
     */
    fun trackUnlinkPhoneNumber() = logScreen(EventScreen.ALERT_UNLINK_PHONE_NUMBER)

    fun trackSuccessUnlinkPhoneNumberAlert() = logScreen(EventScreen.ALERT_SUCCESS_UNLINK_PHONE_NUMBER)

    /**
     * The phone validation dialog: the unlink alert, the number change and the revalidation
     * (ask number) screens are tracked as shown when they open and as hidden when they close, which
     * returns the funnel to the screen below them.
     */
    fun onProceedToAlertUnlinkPhoneOpened() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.ALERT_UNLINK_PHONE_NUMBER, null) }

    fun onProceedToAlertUnlinkPhoneClosed() =
        execute { RegistrationFunnelsTracker.trackScreenHidden(EventScreen.ALERT_UNLINK_PHONE_NUMBER, null) }

    fun onProceedToPhoneChangeOpened() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.VERIFICATION_ENTER_NUMBER, null) }

    fun onProceedToPhoneRevalidationOpened() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.VERIFICATION_ASK_NUMBER, null) }

    fun onProceedToPhoneRevalidationClosed() =
        execute { RegistrationFunnelsTracker.trackScreenHidden(EventScreen.VERIFICATION_ASK_NUMBER, null) }

    /**
     * The validation error alert has no screen of its own; it is sent as the something-went-wrong
     * alert event on the current screen.
     */
    fun onPhoneValidationErrorOpened() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ALERT_SOMETHING_WENT_WRONG)

    fun trackAccessTokenProvided() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ACCESS_TOKEN_PROVIDED)

    fun trackPassportRestore(fields: ArrayList<RegistrationFieldItem>?) {
        execute { logScreen(EventScreen.PASSPORT_RESTORE, fields) }
    }

    fun trackLkPasswordLoaded() {
        // Loaded and shown are separate stages of one screen, sent by separate methods.
        // trackLkPassword further down logs the full screen view with fields.
        execute { RegistrationFunnelsTracker.trackScreenLoaded(EventScreen.LK_PASSWORD, null) }
    }

    fun trackLkPasswordShown() {
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.LK_PASSWORD, null) }
    }

    fun trackInfoAboutYourselfAdd(fields: ArrayList<RegistrationFieldItem>?) {
        execute {
            logScreen(
                EventScreen.REGISTRATION_INFO_ABOUT_YOURSELF_ADD,
                fields
            )
        }
    }

    fun trackInfoAboutYourself(fields: ArrayList<RegistrationFieldItem>?) {
        execute {
            logScreen(
                EventScreen.REGISTRATION_INFO_ABOUT_YOURSELF,
                fields
            )
        }
    }

    fun trackRegistrationPasswordAdd(fields: ArrayList<RegistrationFieldItem>?) {
        execute {
            logScreen(
                EventScreen.REGISTRATION_PASSWORD_ADD,
                fields
            )
        }
    }

    fun trackExistentAccount(fields: ArrayList<RegistrationFieldItem>?) {
        execute {
            logScreen(
                EventScreen.REGISTRATION_EXISTENT_ACCOUNT,
                fields
            )
        }
    }

    fun trackExistentAccountNoPassword(fields: ArrayList<RegistrationFieldItem>?) {
        execute {
            logScreen(
                EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
                fields
            )
        }
    }

    fun trackHaveAccountCredentials() =
        execute { logScreen(EventScreen.HAVE_ACCOUNT_CREDENTIALS, null) }

    fun trackIncorrectName() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.INCORRECT_NAME)

    fun trackSexDetected() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SEX_DETECTED)

    fun trackOpenAccount() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.OPEN_ACCOUNT)

    /**
     * There is no outer execute here, so the record is posted once, by logScreen alone.
     */
    fun trackLkPassword(fields: ArrayList<RegistrationFieldItem>?) =
        logScreen(EventScreen.LK_PASSWORD, fields)

    fun trackRegistrationPassword(fields: ArrayList<RegistrationFieldItem>?) {
        execute {
            logScreen(
                EventScreen.REGISTRATION_PASSWORD, fields
            )
        }
    }

    fun trackInputPhone() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.INPUT_PHONE)

    fun trackInputEmail() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.INPUT_EMAIL)

    fun trackRestoreAccount(fields: ArrayList<RegistrationFieldItem>?) {
        execute { logScreen(EventScreen.RESTORE_ACCOUNT, fields) }
    }

    /**
     * Only the two confirm screens produce an event; any other screen is silently ignored.
     * buildFields labels the ID AUTH_CODE_ID for ENTRY_ASK_CONFIRM and QR_CODE_ID for
     * QR_CODE_ASK_CONFIRM, and appId goes through toString() first.
     */
    fun trackQrOrEntryConfirmTap(authId: String, eventScreen: EventScreen, appId: Int?) {
        when (eventScreen) {
            EventScreen.ENTRY_ASK_CONFIRM -> {
                RegistrationFunnelsTracker.trackEventWithFields(
                    TypeRegistrationItem.EventType.ENTRY_CONFIRM_TAP,
                    buildFields(authId, eventScreen, appId.toString())
                )
            }

            EventScreen.QR_CODE_ASK_CONFIRM -> {
                RegistrationFunnelsTracker.trackEventWithFields(
                    TypeRegistrationItem.EventType.ENTRY_BY_QR_CODE_CONFIRM_TAP,
                    buildFields(authId, eventScreen, appId.toString())
                )
            }

            else -> {}
        }
    }

    /**
     * With a null screen, buildFields always labels the ID AUTH_CODE_ID. A null appId String
     * leaves the APP_ID field out. trackAlertRefreshError below builds its fields the same way.
     */
    fun trackUnsafeAuthShowAlert(authId: String, appId: String?) {
        RegistrationFunnelsTracker.trackEventWithFields(
            TypeRegistrationItem.EventType.ALERT_UNSAFE_AUTH_ERROR,
            buildFields(authId, null, appId)
        )
    }

    fun trackAlertRefreshError(authId: String, appId: String?) {
        RegistrationFunnelsTracker.trackEventWithFields(
            TypeRegistrationItem.EventType.ALERT_REFRESH_ERROR,
            buildFields(authId, null, appId)
        )
    }

    fun trackSberNewNumber() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SBER_NEW_NUMBER)

    fun trackTinkoffNewNumber() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.TINKOFF_NEW_NUMBER)

    fun trackYandexNewNumber() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.YANDEX_NEW_NUMBER)

    fun trackSmartLockSaveSuggest() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_SAVE_SUGGEST)

    fun trackSmartLockSavingConfirmed() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_SAVING_CONFIRMED)

    fun trackSmartLockSavingDeclined() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_SAVING_DECLINED)

    fun trackSmartLockUseAgreed() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_USE_AGREED)

    fun trackSmartLockUseCanceled() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_USE_CANCELED)

    fun trackSmartLockUseSuggest() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_USE_SUGGEST)

    fun trackVerificationBusyNumber() =
        execute { logScreen(EventScreen.VERIFICATION_BUSY_NUMBER, null) }

    fun trackVerificationBusyNumberDialog() =
        execute {
            // Sends the shown stage of the busy-number screen with NOWHERE_DIALOG as the second
            // argument, where the other shown calls pass null.
            RegistrationFunnelsTracker.trackScreenShown(
                EventScreen.VERIFICATION_BUSY_NUMBER,
                EventScreen.NOWHERE_DIALOG
            )
        }

    fun trackChooseAnotherWay() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.CHOOSE_ANOTHER_WAY)

    fun trackCaptchaScreen() =
        execute { logScreen(EventScreen.CAPTCHA) }

    fun trackCaptchaSuccess() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.CAPTCHA_SUCCESS)

    fun trackConsentScreen() =
        execute { logScreen(EventScreen.CONSENT_SCREEN, null) }

    fun trackConsentScreenShown() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.CONSENT_SCREEN, null) }

    fun trackContactingSupport() =
        execute { logScreen(EventScreen.CONTACTING_SUPPORT, null) }

    /**
     * The shown stage here and the full view in trackPartialExpandEnterPasswordScreen are separate
     * calls. Only this one adds an outer execute.
     */
    fun trackPartialExpandEnterPassword() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.PARTIAL_EXPAND_ENTER_PASSWORD, null) }

    fun trackPartialExpandEnterPasswordScreen() =
        logScreen(EventScreen.PARTIAL_EXPAND_ENTER_PASSWORD, null)

    fun trackPartialSilentExpandPasswordLoaded() =
        execute { RegistrationFunnelsTracker.trackScreenLoaded(EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null) }

    fun trackPartialSilentExpandPasswordShown() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null) }

    fun trackPartialSilentExpandPasswordScreen() =
        execute { logScreen(EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null) }

    /**
     * Despite the name, this sends the loaded stage. The shown stage and the full view with fields
     * are the next two methods.
     */
    fun trackRegistrationEmailPassword() =
        execute { RegistrationFunnelsTracker.trackScreenLoaded(EventScreen.REGISTRATION_EMAIL_PASSWORD, null) }

    fun trackRegistrationEmailPasswordShown() =
        execute { RegistrationFunnelsTracker.trackScreenShown(EventScreen.REGISTRATION_EMAIL_PASSWORD, null) }

    fun trackRegistrationEmailPasswordScreen(fields: ArrayList<RegistrationFieldItem>?) {
        execute { logScreen(EventScreen.REGISTRATION_EMAIL_PASSWORD, fields) }
    }

    /**
     * The password screen of an e-mail sign-in, with the elements the screen before it had tracked
     * as its fields.
     */
    fun trackEmailPasswordWithFields(elements: List<RegistrationTrackingElement>) =
        trackRegistrationEmailPasswordScreen(elements.toFieldItems())

    /**
     * The password screen of a sign-in by token, with the elements the screen before it had
     * tracked as its fields.
     */
    fun trackLkPasswordWithFields(elements: List<RegistrationTrackingElement>) =
        trackLkPassword(elements.toFieldItems())

    /**
     * Each element becomes the field named after it (see [toBufferedFields]) holding its value.
     */
    private fun List<RegistrationTrackingElement>.toFieldItems(): ArrayList<RegistrationFieldItem> =
        mapTo(ArrayList(size)) { createFieldItem(RegistrationFieldItem.Name.valueOf(it.name.toString()), it.value) }

    /**
     * Repeats the enabled gate of execute by hand, returning early from the posted block when
     * tracking is off.
     */
    fun trackCaptchaResult(isFilled: Boolean) =
        ThreadUtils.runOnUiThread {
            if (!RegistrationFunnelsTracker.isEnabled()) return@runOnUiThread
            // Sends fields against the captcha screen with no previous screen. The pair list holds
            // one entry, CAPTCHA, whose value is a lambda over isFilled, and toBufferedFields
            // turns that list into the fields sent.
            RegistrationFunnelsTracker.trackScreenFields(
                EventScreen.CAPTCHA,
                null,
                listOf<Pair<TrackingElement, () -> String>>(
                    TrackingElement.Registration.CAPTCHA to { isFilled.toFieldValue() }
                ).toBufferedFields()
            )
        }

    fun trackQrCodeAskConfirm(authId: String, appId: Int?, isExternal: Boolean) {
        // The scanner source becomes a fixed label: true gives external_camera and false gives
        // internal_camera.
        val scannerType = if (isExternal) "external_camera" else "internal_camera"
        // Fields go in the order source, QR_CODE_ID, APP_ID. QR_CODE_ID is set directly rather
        // than through buildFields, and a null appId still adds APP_ID as the text "null".
        val fields = arrayListOf<RegistrationFieldItem>()
        fields.add(createFieldItem(RegistrationFieldItem.Name.QR_CODE_SOURCE, scannerType))
        fields.add(createFieldItem(RegistrationFieldItem.Name.QR_CODE_ID, authId))
        fields.add(createFieldItem(RegistrationFieldItem.Name.APP_ID, appId.toString()))
        logScreen(EventScreen.QR_CODE_ASK_CONFIRM, fields)
    }

    fun trackVkMailSelected() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.VK_MAIL_SELECTED)

    fun trackVkMailCreateScreen() = logScreen(EventScreen.VK_MAIL_CREATE)

    fun trackVkMailCreated() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.VK_MAIL_CREATED)

    fun trackErrorVkMailCreated() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ERROR_VK_MAIL_CREATED)

    fun trackErrorVkMailLogin() =
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.ERROR_VK_MAIL_LOGIN)

    /**
     * Sent as a screen transition with no from screen, straight to the tracker on the caller's
     * thread.
     */
    fun trackVkcAccountFound(silentAccountsCount: Int, okAccountsCount: Int) =
        RegistrationFunnelsTracker.trackScreenTransition(
            null,
            EventScreen.VKC_ACCOUNT_FOUND,
            arrayListOf<RegistrationFieldItem>().apply {
                // Zero counts are left out, so two zeros give an empty list rather than null. For
                // example, silentAccountsCount 2 and okAccountsCount 0 yield only
                // ACCOUNT_FOUND_SEAMLESSLY=2.
                if (okAccountsCount != 0) add(
                    createFieldItem(
                        RegistrationFieldItem.Name.ACCOUNT_FOUND_BY_NUMBER,
                        okAccountsCount.toString()
                    )
                )
                if (silentAccountsCount != 0) add(
                    createFieldItem(
                        RegistrationFieldItem.Name.ACCOUNT_FOUND_SEAMLESSLY, silentAccountsCount.toString()
                    )
                )
            }
        )

    fun trackNetErrorAccountNotFound() =
        RegistrationFunnelsTracker.trackScreenTransition(
            null,
            EventScreen.VKC_ACCOUNT_NOT_FOUND,
            arrayListOf<RegistrationFieldItem>().apply {
                // The network-error flag is the fixed text 1. This case and the old-phone case
                // share the not-found screen and are told apart only by their fields.
                add(createFieldItem(RegistrationFieldItem.Name.IS_NET_ERROR, "1"))
            }
        )

    /**
     * When isOldPhone is false, the fields are null rather than an empty list, so the transition
     * carries no fields at all. When it is true, a single IS_OLD_SERVICE_NUMBER field is sent.
     */
    fun trackOldPhoneAccountNotFound(isOldPhone: Boolean) =
        RegistrationFunnelsTracker.trackScreenTransition(
            null,
            EventScreen.VKC_ACCOUNT_NOT_FOUND,
            if (isOldPhone) arrayListOf<RegistrationFieldItem>().apply {
                add(createFieldItem(RegistrationFieldItem.Name.IS_OLD_SERVICE_NUMBER, isOldPhone.toFieldValue()))
            } else null
        )

    /**
     * The remaining account-link screens are plain screen views through logScreen, with no fields
     * and no previous screen.
     */
    fun trackVkcAccountLinkLoading() = logScreen(EventScreen.VKC_ACCOUNT_LINK_LOADING)

    fun trackVkcAccountManyChoices() = logScreen(EventScreen.VKC_ACCOINT_MANY_CHOICES)

    fun trackVkcAccountLinkPassword() = logScreen(EventScreen.VKC_ACCOUNT_LINK_PASSWORD)

    fun trackVkcAccountLinkTokenError() = logScreen(EventScreen.VKC_ACCOUNT_LINK_TOKEN_ERROR)
}
