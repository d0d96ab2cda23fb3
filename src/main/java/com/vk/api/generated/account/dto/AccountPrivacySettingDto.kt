/*
 * Describes one privacy setting: its key, title, current value, supported categories, section and
 * type, plus optional category lists, nested settings and descriptions, and it can be parcelled.
 * writeToParcel first emits the required fields, then three optional lists each framed by a
 * presence flag and a size, then two nullable strings. createFromParcel reads them in the same
 * order and uses !! on the required strings and value, so any change to one side must be mirrored
 * on the other. Nested items are parcelled through their own writeToParcel, so settings can hold
 * further settings.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param key - Setting key
 * @param title - Setting title
 * @param value - Setting value
 * @param supportedCategories - Setting supported categories
 * @param section - Setting section
 * @param type - Setting type
 * @param allCategories - All setting categories
 * @param nestedItems - Nested settings items
 * @param parentCategories - Setting parent categories
 * @param description - Setting description
 * @param nestedDescription - Nested setting description
 */
public data class AccountPrivacySettingDto(
    @SerializedName("key")
    public val key: String,
    @SerializedName("title")
    public val title: String,
    @SerializedName("value")
    public val `value`: AccountPrivacySettingValueDto,
    @SerializedName("supported_categories")
    public val supportedCategories: List<AccountPrivacyValueDto>,
    @SerializedName("section")
    public val section: String,
    @SerializedName("type")
    public val type: TypeDto,
    @SerializedName("all_categories")
    public val allCategories: List<AccountPrivacyValueDto>?,
    @SerializedName("nested_items")
    public val nestedItems: List<AccountPrivacySettingsDto>?,
    @SerializedName("parent_categories")
    public val parentCategories: List<AccountPrivacyValueDto>?,
    @SerializedName("description")
    public val description: String?,
    @SerializedName("nested_description")
    public val nestedDescription: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out)
    {
        writeString(key)
        writeString(title)
        // writeParcelable records the class name before the data, unlike the other nested objects
        // here, so the reader must use readParcelable with a class loader.
        writeParcelable(`value`, flags)
        // A required list has a size and then its elements, with no presence flag, e.g. two
        // categories give 2, then the first and second category's data.
        writeInt(supportedCategories.size)
        supportedCategories.forEach { it.writeToParcel(this, flags) }
        writeString(section)
        // The type is written as its constant name by TypeDto.writeToParcel.
        type.writeToParcel(this, flags)
        // Nullable lists are preceded by a presence flag, then the size
        if (allCategories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // An empty list writes 1 then 0, so it comes back as an empty list, not null.
            writeInt(allCategories.size)
            allCategories.forEach { it.writeToParcel(this, flags) }
        }
        if (nestedItems == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nestedItems.size)
            nestedItems.forEach { it.writeToParcel(this, flags) }
        }
        if (parentCategories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(parentCategories.size)
            parentCategories.forEach { it.writeToParcel(this, flags) }
        }
        // writeString handles null itself, so these strings need no presence flag.
        writeString(description)
        writeString(nestedDescription)
    }

    /**
     * Setting type
     */
    public enum class TypeDto(
        public val `value`: String,
    ) : Parcelable {
        @SerializedName("list")
        LIST("list"),
        @SerializedName("binary")
        BINARY("binary"),
        ;

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out)
        {
            // Writes the constant name, e.g. "BINARY", which CREATOR turns back with valueOf.
            writeString(name)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<TypeDto> = object :
                    Parcelable.Creator<TypeDto>
            {
                // valueOf throws for an unknown name, and the !! throws on a null string.
                override fun createFromParcel(parcel: Parcel): TypeDto =
                        valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountPrivacySettingDto> =
                object : Parcelable.Creator<AccountPrivacySettingDto>
                {
            override fun createFromParcel(parcel: Parcel): AccountPrivacySettingDto = with(parcel)
            {
                // The required strings and value use !!, so a parcel holding null in those places
                // throws NullPointerException here.
                AccountPrivacySettingDto(
                    readString()!!,
                    readString()!!,
                    readParcelable<AccountPrivacySettingValueDto>(AccountPrivacySettingDto::class.java.classLoader)!!,
                    readInt().let { size ->
                      ArrayList<AccountPrivacyValueDto>(size).apply {
                        repeat(size) {
                          add(AccountPrivacyValueDto.CREATOR.createFromParcel(parcel))
                        }
                      }
                    },
                    readString()!!,
                    TypeDto.CREATOR.createFromParcel(parcel),
                    if (readInt() != 0) readInt().let { size ->
                      ArrayList<AccountPrivacyValueDto>(size).apply {
                        repeat(size) {
                          add(AccountPrivacyValueDto.CREATOR.createFromParcel(parcel))
                        }
                      }
                    } else null,
                    if (readInt() != 0) readInt().let { size ->
                      ArrayList<AccountPrivacySettingsDto>(size).apply {
                        repeat(size) {
                          add(AccountPrivacySettingsDto.CREATOR.createFromParcel(parcel))
                        }
                      }
                    } else null,
                    if (readInt() != 0) readInt().let { size ->
                      ArrayList<AccountPrivacyValueDto>(size).apply {
                        repeat(size) {
                          add(AccountPrivacyValueDto.CREATOR.createFromParcel(parcel))
                        }
                      }
                    } else null,
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<AccountPrivacySettingDto?> = arrayOfNulls(size)
        }
    }
}
