/*
 * Holds one school entry from a user profile. Gson fills it from JSON using the SerializedName
 * keys, and Android parcels carry it between components. Every field is nullable and defaults to
 * null, so any key missing from the JSON stays null. The private parcel constructor must read the
 * fields in exactly the order that writeToParcel writes them. Both sides use the file-level
 * nullable-int helpers for the Int fields.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsersSchoolDto(
  @SerializedName("city")
  private val city: Int? = null,
  @SerializedName("class")
  private val `class`: String? = null,
  @SerializedName("class_id")
  private val classId: Int? = null,
  @SerializedName("country")
  private val country: Int? = null,
  @SerializedName("id")
  private val id: String? = null,
  @SerializedName("name")
  private val name: String? = null,
  @SerializedName("type")
  private val type: Int? = null,
  @SerializedName("type_str")
  private val typeStr: String? = null,
  @SerializedName("year_from")
  private val yearFrom: Int? = null,
  @SerializedName("year_graduated")
  private val yearGraduated: Int? = null,
  @SerializedName("year_to")
  private val yearTo: Int? = null,
  @SerializedName("speciality")
  private val speciality: String? = null,
) : Parcelable {

  /**
   * Reads the twelve values in the same order writeToParcel writes them. If two Int fields were
   * swapped, the code would still compile but would silently mix values such as yearFrom and
   * yearTo.
   */
  private constructor (parcel: Parcel): this(parcel.getNullableInt(), parcel.readString(), parcel.getNullableInt(), parcel.getNullableInt(), parcel.readString(), parcel.readString(),
      parcel.getNullableInt(), parcel.readString(), parcel.getNullableInt(), parcel.getNullableInt(), parcel.getNullableInt(), parcel.readString())

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Each Int takes a flag word, plus a value word when it is non-null. For example, city = 5
    // writes 1 then 5, while city = null writes only 0.
    out.setNullableInt(city)
    out.writeString(`class`)
    out.setNullableInt(classId)
    out.setNullableInt(country)
    out.writeString(id)
    out.writeString(name)
    out.setNullableInt(type)
    out.writeString(typeStr)
    out.setNullableInt(yearFrom)
    out.setNullableInt(yearGraduated)
    out.setNullableInt(yearTo)
    out.writeString(speciality)

  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<UsersSchoolDto> = object : Parcelable.Creator<UsersSchoolDto> {
      override fun createFromParcel(parcel: Parcel) = UsersSchoolDto(parcel)

      override fun newArray(size: Int): Array<UsersSchoolDto?> = arrayOfNulls(size)
    }
  }
}

// A nullable int is stored as a presence flag (0 or 1) followed by the value when present.
private fun Parcel.getNullableInt(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.setNullableInt(value: Int?) {
  // A null value writes only the 0 flag, so getNullableInt skips its second readInt in that case
  // and the later fields stay aligned.
  if (value == null) {
    writeInt(0)
  } else {
    writeInt(1)
    writeInt(value)
  }
}
