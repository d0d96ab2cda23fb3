/*
 * Models the actions a universal widget can carry as a sealed family of data classes, each filled
 * from JSON by Gson and movable between Android components as a Parcelable. Every subclass pairs a
 * one- or two-constant TypeDto enum with its own fields. Each subclass writes those fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in exactly that order. Deserializer
 * reads the JSON "type" string and hands the same element back to Gson with the matching concrete
 * class. Actions can nest, because OpenNativeApp and VkInternal hold another action as a fallback,
 * so both parceling and JSON reading can recurse.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Sealed base so every concrete action is one of the nested subclasses. Both Deserializer's
 * dispatch and writeParcelable on nested fallback actions rely on this fixed set.
 */
sealed class SuperAppUniversalWidgetActionDto : Parcelable {
    /**
     * One class serves two JSON type strings, open_mini_app and open_game; only the TypeDto
     * constant tells them apart after deserialization.
     */
    data class SuperAppUniversalWidgetActionOpenAppDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("app_launch_params")
        private val appLaunchParams: SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto,
        @SerializedName("url")
        private val url: String?,
        @SerializedName("item_id")
        private val itemId: Int?,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_mini_app")
            OPEN_MINI_APP("open_mini_app"),
            @SerializedName("open_game")
            OPEN_GAME("open_game");

            override fun describeContents(): Int = 0

            /**
             * Writes the enum name, which is what valueOf in CREATOR expects on the way back.
             * Writing value instead would make valueOf fail on the lower-case text.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    // Reading "OPEN_GAME" yields OPEN_GAME. A null string fails on !!, and a
                    // string that is no constant name makes valueOf throw
                    // IllegalArgumentException.
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    // Required by Parcelable.Creator for typed array creation; it returns a sized
                    // array of nulls that the caller fills.
                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero because nothing written here is a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * A Parcel is a flat sequence with no field names, so this write order is the format.
         * createFromParcel below must read the same fields in the same order, and adding or
         * reordering a field means changing both methods together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            // The launch params are written in place by their own writeToParcel instead of through
            // writeParcelable, so no class header precedes them. The reader must call that type's
            // CREATOR at exactly this position.
            appLaunchParams.writeToParcel(out, flags)
            // url may be null; writeString records null so readString can return null again.
            out.writeString(url)
            // Parcel has no nullable int, so a presence flag comes first. For example, itemId 42
            // writes 1 then 42, and a null itemId writes only 0.
            if (itemId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(itemId)
            }
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionOpenAppDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionOpenAppDto> {
                    // Mirrors writeToParcel step by step. The itemId expression reads the flag
                    // first and reads a second int only when the flag is not 0, so a null itemId
                    // consumes just one int.
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionOpenAppDto =
                        SuperAppUniversalWidgetActionOpenAppDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            appLaunchParams =
                                SuperAppUniversalWidgetActionOpenAppAppLaunchParamsDto.CREATOR.createFromParcel(
                                    parcel
                                ),
                            url = parcel.readString(),
                            itemId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionOpenAppDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Here url is required, unlike in the open-app action, and the reader enforces it with !!.
     */
    data class SuperAppUniversalWidgetActionOpenUrlDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("url")
        private val url: String,
        @SerializedName("item_id")
        private val itemId: Int?,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_url")
            OPEN_URL("open_url");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Same layout as the open-app action minus the launch params: type, url, flagged itemId,
         * label.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeString(url)
            if (itemId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(itemId)
            }
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionOpenUrlDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionOpenUrlDto> {
                    // url was written from a non-null property, so the !! only fails if the parcel
                    // bytes do not match this layout.
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionOpenUrlDto =
                        SuperAppUniversalWidgetActionOpenUrlDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            url = parcel.readString()!!,
                            itemId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionOpenUrlDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * peerId is a plain non-null Int, so it needs no presence flag. The message object is nested
     * in place like the open-app launch params.
     */
    data class SuperAppUniversalWidgetActionSendMessageDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("peer_id")
        private val peerId: Int,
        @SerializedName("message")
        private val message: SuperAppUniversalWidgetActionSendMessageMessageDto,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("send_message")
            SEND_MESSAGE("send_message");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The order is type, peerId, the message's own fields, then label. The reader must consume
         * the message through its CREATOR between peerId and label.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeInt(peerId)
            message.writeToParcel(out, flags)
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionSendMessageDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionSendMessageDto> {
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionSendMessageDto =
                        SuperAppUniversalWidgetActionSendMessageDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            peerId = parcel.readInt(),
                            message =
                                SuperAppUniversalWidgetActionSendMessageMessageDto.CREATOR.createFromParcel(
                                    parcel
                                ),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionSendMessageDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Carries nothing but its type and label; Deserializer reaches it through the share_me string.
     */
    data class SuperAppUniversalWidgetActionShareMeDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("share_me")
            SHARE_ME("share_me");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionShareMeDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionShareMeDto> {
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionShareMeDto =
                        SuperAppUniversalWidgetActionShareMeDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionShareMeDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Same shape as the share-me action, kept as a separate class so the type string alone decides
     * which class Gson builds.
     */
    data class SuperAppUniversalWidgetActionOpenSettingsDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_settings")
            OPEN_SETTINGS("open_settings");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionOpenSettingsDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionOpenSettingsDto> {
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionOpenSettingsDto =
                        SuperAppUniversalWidgetActionOpenSettingsDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionOpenSettingsDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Holds a required fallback action of the sealed base type, so one action can contain another
     * of any subclass, including another native-app action.
     */
    data class SuperAppUniversalWidgetActionOpenNativeAppDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("package_name")
        private val packageName: String,
        @SerializedName("deep_link")
        private val deepLink: String,
        @SerializedName("fallback_action")
        private val fallbackAction: SuperAppUniversalWidgetActionDto,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("open_native_app")
            OPEN_NATIVE_APP("open_native_app");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeString(packageName)
            out.writeString(deepLink)
            // writeParcelable is used here because the field's static type is the sealed base. It
            // records the concrete class so the reader can find the right CREATOR, then that class
            // writes its own fields, possibly recursing.
            out.writeParcelable(fallbackAction, flags)
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionOpenNativeAppDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionOpenNativeAppDto> {
                    // The class loader passed to readParcelable resolves the recorded class name
                    // of the nested action. The !! holds because the writer never passes null for
                    // this non-null field.
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionOpenNativeAppDto =
                        SuperAppUniversalWidgetActionOpenNativeAppDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            packageName = parcel.readString()!!,
                            deepLink = parcel.readString()!!,
                            fallbackAction = parcel.readParcelable(SuperAppUniversalWidgetActionOpenNativeAppDto::class.java.classLoader)!!,
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionOpenNativeAppDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Both the fallback action and the payload may be null. Nested parcels written with
     * writeParcelable encode null, so no extra flag is needed.
     */
    data class SuperAppUniversalWidgetActionVkInternalDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("fallback_action")
        private val fallbackAction: SuperAppUniversalWidgetActionDto?,
        @SerializedName("payload")
        private val payload: SuperAppUniversalWidgetInternalActionDto?,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("vk_internal")
            VK_INTERNAL("vk_internal");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            // The fallback and payload each go through writeParcelable, which records null or the
            // concrete class. The reader must take them in this same order: fallback first,
            // payload second.
            out.writeParcelable(fallbackAction, flags)
            out.writeParcelable(payload, flags)
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionVkInternalDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionVkInternalDto> {
                    // Each readParcelable returns null when null was written, which matches the
                    // nullable properties, so no !! is used here.
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionVkInternalDto =
                        SuperAppUniversalWidgetActionVkInternalDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            fallbackAction = parcel.readParcelable(SuperAppUniversalWidgetActionVkInternalDto::class.java.classLoader),
                            payload = parcel.readParcelable(SuperAppUniversalWidgetActionVkInternalDto::class.java.classLoader),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionVkInternalDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * neededPermissions is a non-null list; it may be empty but never absent.
     */
    data class SuperAppUniversalWidgetActionGrantAccessDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("needed_permissions")
        private val neededPermissions: List<SuperAppUniversalWidgetPermissionsDto>,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("grant_access")
            GRANT_ACCESS("grant_access");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            // The element count goes first so the reader knows how many items follow. Two
            // permissions write 2 and then each item's fields. An empty list writes only 0 and
            // reads back as an empty list.
            out.writeInt(neededPermissions.size)
            neededPermissions.forEach { it.writeToParcel(out, flags) }
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionGrantAccessDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionGrantAccessDto> {
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionGrantAccessDto =
                        SuperAppUniversalWidgetActionGrantAccessDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            // Size-prefixed list, each item read through its own CREATOR
                            neededPermissions = run {
                                val size = parcel.readInt()
                                // The count sizes the ArrayList up front. A corrupt negative count
                                // would make the ArrayList constructor throw before any element is
                                // read.
                                val list = ArrayList<SuperAppUniversalWidgetPermissionsDto>(size)
                                for (i in 0 until size) {
                                    list.add(SuperAppUniversalWidgetPermissionsDto.CREATOR.createFromParcel(parcel))
                                }
                                list
                            },
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionGrantAccessDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * The payload is kept as a raw Gson tree of type JsonObject, not as a typed object.
     */
    data class SuperAppUniversalWidgetActionCallbackDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("payload")
        private val payload: JsonObject,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("callback")
            CALLBACK("callback");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            // The payload is written as its JSON text and parsed back into a JsonObject on
            // reading.
            out.writeString(payload.toString())
            // The label is always the last field for every action in this file, written after any
            // nested or list content.
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionCallbackDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionCallbackDto> {
                    // The payload string was written from a non-null JsonObject, so !! holds for a
                    // matching parcel. asJsonObject throws if the parsed text is not a JSON
                    // object, for example a bare array.
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionCallbackDto =
                        SuperAppUniversalWidgetActionCallbackDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            payload = JsonParser().parse(parcel.readString()!!).asJsonObject,
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionCallbackDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Like the send-message action, peerId is required and written as a plain int without a
     * presence flag.
     */
    data class SuperAppUniversalWidgetActionCallDto(
        @SerializedName("type")
        private val type: TypeDto,
        @SerializedName("peer_id")
        private val peerId: Int,
        @SerializedName("accessibility_label")
        private val accessibilityLabel: String?,
    ) : SuperAppUniversalWidgetActionDto() {

        enum class TypeDto(val value: String) : Parcelable {
            @SerializedName("call")
            CALL("call");

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(this.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto> {
                    override fun createFromParcel(parcel: Parcel) =
                        valueOf(parcel.readString()!!)

                    override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The layout is type, then peerId, then label, read back in that order by CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            type.writeToParcel(out, flags)
            out.writeInt(peerId)
            out.writeString(accessibilityLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetActionCallDto> =
                object : Parcelable.Creator<SuperAppUniversalWidgetActionCallDto> {
                    override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetActionCallDto =
                        SuperAppUniversalWidgetActionCallDto(
                            type = TypeDto.CREATOR.createFromParcel(parcel),
                            peerId = parcel.readInt(),
                            accessibilityLabel = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<SuperAppUniversalWidgetActionCallDto?> =
                        arrayOfNulls(size)
                }
        }
    }

    // Picks the concrete action class by the "type" field of the JSON object
    class Deserializer : com.google.gson.JsonDeserializer<SuperAppUniversalWidgetActionDto> {
        override fun deserialize(
            json: com.google.gson.JsonElement,
            typeOfT: Type?,
            context: com.google.gson.JsonDeserializationContext
        ): SuperAppUniversalWidgetActionDto {
            // Fails before any mapping if the element is not a JSON object. A missing "type" key
            // makes get return null, and the asString call then fails.
            val type = json.asJsonObject.get("type").asString
            // For example, "open_game" and "open_mini_app" both yield the open-app class, whose
            // TypeDto then records which one it was. Any other string, such as "open_map", throws
            // IllegalStateException naming the unknown type.
            return when (type) {
                "share_me" -> context.deserialize(json, SuperAppUniversalWidgetActionShareMeDto::class.java)
                "open_settings" -> context.deserialize(json, SuperAppUniversalWidgetActionOpenSettingsDto::class.java)
                "send_message" -> context.deserialize(json, SuperAppUniversalWidgetActionSendMessageDto::class.java)
                "open_url" -> context.deserialize(json, SuperAppUniversalWidgetActionOpenUrlDto::class.java)
                "vk_internal" -> context.deserialize(json, SuperAppUniversalWidgetActionVkInternalDto::class.java)
                "callback" -> context.deserialize(json, SuperAppUniversalWidgetActionCallbackDto::class.java)
                "call" -> context.deserialize(json, SuperAppUniversalWidgetActionCallDto::class.java)
                "grant_access" -> context.deserialize(json, SuperAppUniversalWidgetActionGrantAccessDto::class.java)
                "open_native_app" -> context.deserialize(json, SuperAppUniversalWidgetActionOpenNativeAppDto::class.java)
                "open_mini_app" -> context.deserialize(json, SuperAppUniversalWidgetActionOpenAppDto::class.java)
                "open_game" -> context.deserialize(json, SuperAppUniversalWidgetActionOpenAppDto::class.java)
                else -> throw IllegalStateException("no mapping for the type:$type")
            }
        }
    }
}
