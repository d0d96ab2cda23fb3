package com.vk.stat.sak.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.vk.stat.model.StatEvent
import java.lang.reflect.Type

/**
 * Nested types of the stats event scheme: screens, registration and navigation items with their
 * event types and fields.
 */
class SchemeStatSak private constructor() {

    /**
     * Screens of the auth, registration and verification flows. Saved stacks store the ordinal, so
     * new constants go at the end.
     */
    enum class EventScreen {
        ALERT_AUTH_FLOOD_CONTROL_ERROR,
        ALERT_AUTH_NETWORK_ERROR,
        ALERT_AUTH_PHONE,
        ALERT_AUTH_SUCCESS,
        ALERT_AUTH_UNKNOWN_ERROR,
        ALERT_PHONE_SUCCESS_VERIFICATION,
        ALERT_SUCCESS_UNLINK_PHONE_NUMBER,
        ALERT_UNLINK_PHONE_NUMBER,
        AUTH_PASSWORD,
        BANNED_ACCOUNT,
        CAPTCHA,
        CONNECT_ACCOUNTS_VKID_ESIA_START,
        CONNECT_ACCOUNTS_VKID_ESIA_SUCCESS,
        CONSENT_SCREEN,
        CONTACTING_SUPPORT,
        ENTRY_ASK_CONFIRM,
        ERROR_CONNECTION_TO_ESIA,
        ESIA_AUTH_ACTIVATED_SUCCESS,
        ESIA_LINKED_TO_ANOTHER_VKID,
        ESIA_NOT_VERIFIED,
        EXTERNAL_INVALID_PROFILE,
        HAVE_ACCOUNT_CREDENTIALS,
        HAVE_ACCOUNT_SUPPORT,
        LK_PASSWORD,
        NOWHERE,
        NOWHERE_DIALOG,
        OAUTH_ESIA,
        OAUTH_MAIL,
        OAUTH_OK,
        OAUTH_REGISTRATION_PHONE,
        OAUTH_SBER,
        OAUTH_TINKOFF,
        OAUTH_YANDEX,
        ONBOARDING_ESIA,
        OTHER,
        PARTIAL_EXPAND_ENTER_PASSWORD,
        PARTIAL_SILENT_EXPAND_PASSWORD,
        PASSPORT_RESTORE,
        PHONE_CHANGE_ACCOUNT,
        QR_CODE_ASK_CONFIRM,
        QR_CODE_MAP,
        REGISTRATION_EMAIL_PASSWORD,
        REGISTRATION_EXISTENT_ACCOUNT,
        REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
        REGISTRATION_INFO_ABOUT_YOURSELF,
        REGISTRATION_INFO_ABOUT_YOURSELF_ADD,
        REGISTRATION_PASSWORD,
        REGISTRATION_PASSWORD_ADD,
        REGISTRATION_PHONE,
        REQUEST_SYNCHRONIZE_DATA_VKID_ESIA,
        RESTORE_ACCOUNT,
        START,
        START_PROCEED_AS,
        START_WITH_PHONE,
        VERIFICATION_ASK_NUMBER,
        VERIFICATION_BUSY_NUMBER,
        VERIFICATION_ENTER_NUMBER,
        VERIFICATION_PHONE_VERIFY,
        VKC_ACCOINT_MANY_CHOICES,
        VKC_ACCOUNT_FOUND,
        VKC_ACCOUNT_LINK_LOADING,
        VKC_ACCOUNT_LINK_PASSWORD,
        VKC_ACCOUNT_LINK_TOKEN_ERROR,
        VKC_ACCOUNT_NOT_FOUND,
        VKID_USER_CONFIRMATION,
        VK_MAIL_CREATE;    }

    /**
     * An action event; its content is one of the payload items, and [screen] the screen it
     * happened on, when the sender names one.
     */
    data class TypeAction(
        @SerializedName("type_action")
        val payload: Payload,
        @SerializedName("screen")
        val screen: EventScreen? = null,
    ) : StatEvent {
        /** An item that can be carried as the content of a TypeAction. */
        interface Payload
    }

    /**
     * A registration funnel event: the event type, the screens before and after it and its fields.
     */
    data class TypeRegistrationItem(
        @SerializedName("event_type")
        val eventType: EventType,
        @SerializedName("screen_to")
        val screenTo: EventScreen? = null,
        @SerializedName("fields")
        val fields: List<RegistrationFieldItem>? = null,
        @SerializedName("sid")
        val sid: String? = null,
    ) : TypeAction.Payload {

        enum class EventType {
            ACCESS_TOKEN_PROVIDED,
            ALERT_NO_AVAILABLE_FACTORS,
            ALERT_REFRESH_ERROR,
            ALERT_SMS_ALREADY_SEND,
            ALERT_SOMETHING_WENT_WRONG,
            ALERT_UNSAFE_AUTH_ERROR,
            ALERT_VERIFICATION_CODE_ERROR,
            AUTH_BY_BUTTON,
            AUTH_BY_ECOSYSTEM_PUSH,
            AUTH_BY_EMAIL,
            AUTH_BY_LOGIN,
            AUTH_BY_OAUTH,
            AUTH_BY_PHONE,
            AUTH_BY_UNKNOWN,
            AUTH_FAST_SILENT,
            AUTH_SILENT,
            AUTH_START,
            AUTH_SUBPROFILE,
            AVAILABLE_AUTH_WITHOUT_PASSWORD,
            CAPTCHA_SUCCESS,
            CHOOSE_ANOTHER_WAY,
            COMMON_SERVER_ERROR,
            CONTINUE_VERIFICATION_TAP,
            EMAIL_REG_ALLOWED,
            EMAIL_REG_DENIED,
            ENTRY_BY_QR_CODE_CONFIRM_TAP,
            ENTRY_CONFIRM_TAP,
            ERROR_NUMBER_LINKED,
            ERROR_VK_MAIL_CREATED,
            ERROR_VK_MAIL_LOGIN,
            EXISTING_PHONE_NUMBER,
            FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION,
            INCORRECT_NAME,
            INCORRECT_PASSWORD,
            INCORRECT_PHONE_NUMBER,
            INPUT_CODE_INTERACTION,
            INPUT_EMAIL,
            INPUT_NUMBER_INTERACTION,
            INPUT_PHONE,
            NO_USER_ACCOUNT_TAP,
            OAUTH_ASK_CONFIRMED,
            ONE_TAP_EMPTY_BUTTON_CLICK,
            ONE_TAP_EMPTY_BUTTON_SHOW,
            ONE_TAP_START_BUTTON_CLICK,
            ONE_TAP_START_BUTTON_SHOW,
            ONE_TAP_USER_BUTTON_CLICK,
            ONE_TAP_USER_BUTTON_SHOW,
            OPEN_ACCOUNT,
            PARTIAL_EXPAND_SUCCESS,
            PHONE_SUCCESS_VERIFICATION,
            PROCEED_OTHER_COUNTRY_CODE,
            REGISTRATION,
            REGISTRATION_EMAIL_NOT_FOUND,
            REGISTRATION_START,
            RESEND_SMS_CODE_FAILED,
            SBER_NEW_NUMBER,
            SCREEN_LOADING_FAILED,
            SELECT_AUTH_BY_PASSWORD,
            SELECT_AUTH_BY_PHONE,
            SELECT_COUNTRY,
            SELECT_COUNTRY_DONE,
            SEND_SMS_CODE_FAILED,
            SEX_DETECTED,
            SILENT_AUTH_INFO_OBTAIN_ERROR,
            SILENT_TOKEN_PROVIDED_AUTHORIZATION,
            SILENT_TOKEN_PROVIDED_REGISTRATION,
            SMART_LOCK_SAVE_SUGGEST,
            SMART_LOCK_SAVING_CONFIRMED,
            SMART_LOCK_SAVING_DECLINED,
            SMART_LOCK_USE_AGREED,
            SMART_LOCK_USE_CANCELED,
            SMART_LOCK_USE_SUGGEST,
            SMS_CODE_DETECTED,
            TINKOFF_NEW_NUMBER,
            TOKEN_RELOAD_FROM_AM,
            UNIFIED_ACCOUNT_ALL_SERVICES,
            VERIFY_AGAIN_TAP,
            VERIFY_BY_ANOTHER_WAY_TAP,
            VK_MAIL_CREATED,
            VK_MAIL_SELECTED,
            YANDEX_NEW_NUMBER;
        }
    }

    /**
     * One field of a registration event. The value travels in [type]; the two string fields are
     * sent as given, usually empty.
     */
    data class RegistrationFieldItem(
        @SerializedName("name")
        val name: Name,
        @SerializedName("str_type")
        val strType: String,
        @SerializedName("str_value")
        val strValue: String,
        @SerializedName("type")
        val type: String?,
    ) {
        enum class Name {
            ACCOUNTS_CNT,
            ACCOUNT_FOUND_BY_NUMBER,
            ACCOUNT_FOUND_SEAMLESSLY,
            APP_ID,
            AUTH_CODE_ID,
            CAN_SKIP,
            CAPTCHA,
            IS_NET_ERROR,
            IS_OLD_SERVICE_NUMBER,
            OAUTH_SERVICE,
            QR_CODE_ID,
            QR_CODE_SOURCE,
            SELECT_COUNTRY_NAME;
        }
    }

    /**
     * A VK Connect navigation event: the move from [screen_a] to [screen_b] and what was done on
     * the way.
     */
    data class TypeVkConnectNavigationItem(
        @SerializedName("event_type")
        val event_type: EventType,
        @SerializedName("source_a")
        val source_a: String? = null,
        @SerializedName("source_b")
        val source_b: String? = null,
        @SerializedName("screen_a")
        val screen_a: EventScreen? = null,
        @SerializedName("navigations")
        val navigations: List<NavigationFieldItem>? = null,
        @SerializedName("screen_b")
        val screen_b: EventScreen? = null,
    ) : TypeAction.Payload {

        enum class EventType {
            CLOSE_ESIA_ERROR_TAB,
            GO;

            /**
             * Writes the constant as its lower-case name.
             */
            class Serializer : JsonSerializer<EventType>, JsonDeserializer<EventType> {
                override fun serialize(
                    src: EventType,
                    typeOfSrc: Type?,
                    context: JsonSerializationContext?
                ): JsonElement = JsonPrimitive(src.name.lowercase())

                override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
                ): EventType = valueOf(json.asString.uppercase())
            }
        }
    }

    /**
     * One navigation detail: its name and either a value or a synchronisation flag.
     */
    data class NavigationFieldItem(
        @SerializedName("name")
        val name: Name,
        @SerializedName("is_synchronized")
        val isSynchronized: Int? = null,
        @SerializedName("value")
        val value: String? = null,
    ) {
        enum class Name {
            CLOSE_TAB,
            ESIA_AWAY,
            ESIA_SYNCHRONIZED_DATA;
        }
    }

    /**
     * An account switch event of the multi-account list.
     */
    data class TypeMultiaccountsItem(
        @SerializedName("event_type")
        val eventType: String,
    ) : TypeAction.Payload {

        /**
         * Stores the item as an object with its event type.
         */
        class PersistenceSerializer : JsonSerializer<TypeMultiaccountsItem>, JsonDeserializer<TypeMultiaccountsItem> {
            override fun serialize(
                src: TypeMultiaccountsItem,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement = JsonObject().apply { addProperty("event_type", src.eventType) }

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): TypeMultiaccountsItem = TypeMultiaccountsItem(json.asJsonObject.get("event_type").asString)
        }
    }

    /**
     * Where an error was shown to the user; the code names no view, so it has no constants.
     */
    enum class ErrorView

    /**
     * The answer of a method that only confirms it was done: the number 1.
     */
    enum class BaseOkResponse(val value: Int) {
        OK(1);

        /**
         * Writes and reads the response as its number.
         */
        class Serializer : JsonSerializer<BaseOkResponse>, JsonDeserializer<BaseOkResponse> {
            override fun serialize(
                src: BaseOkResponse,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement = JsonPrimitive(src.value)

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): BaseOkResponse = entries.first { it.value == json.asInt }
        }
    }
}
