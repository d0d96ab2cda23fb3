/*
 * Models the questions of a UX poll as one sealed type with six variants, built from JSON by Gson
 * and passed between Android components as Parcelables. The nested Deserializer reads the JSON
 * "type" string and hands the whole object to Gson again with the matching concrete class. Each
 * variant's writeToParcel and its CREATOR must agree on field order, since a Parcel holds no field
 * names. Each variant's one-constant TypeDto enum goes into the parcel by its constant name.
 * Nullable Ints and lists are preceded by a presence flag.
 */
package com.vk.api.generated.uxpolls.dto

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * The six data classes below are the only direct subclasses. Each variant repeats id, statement
 * and type, then adds the fields its question kind needs.
 */
sealed class UxpollsQuestionDto() : Parcelable {
  /**
   * A faces-rating question has no fields beyond the shared three.
   */
  data class UxpollsQuestionTypeFacesRatingDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("statement")
    val statement: String,
    @SerializedName("type")
    val type: TypeDto
  ) : UxpollsQuestionDto() {
    /**
     * The enum has one constant. Its SerializedName, its value and the key that Deserializer
     * matches on are the same string, so renaming one means renaming all three.
     */
    enum class TypeDto(
      val value: String
    ) : Parcelable {
      @SerializedName("faces_rating")
      FACES_RATING("faces_rating");

      companion object {
        @JvmField
        val CREATOR: Creator<TypeDto> = object : Creator<TypeDto> {
          // Reads back the constant name that writeToParcel wrote (FACES_RATING, not
          // faces_rating). An unknown name makes valueOf throw IllegalArgumentException, and a
          // null string fails the !! check.
          override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
      }

      /**
       * Zero means the parcel carries no file descriptors.
       */
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(name)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<UxpollsQuestionTypeFacesRatingDto> = object :
          Creator<UxpollsQuestionTypeFacesRatingDto> {
        // Reads in the exact order writeToParcel writes: id, statement, then the type name inline
        // through TypeDto.CREATOR.
        override fun createFromParcel(parcel: Parcel): UxpollsQuestionTypeFacesRatingDto =
            UxpollsQuestionTypeFacesRatingDto(
          parcel.readInt()!!,
          parcel.readString()!!,
          TypeDto.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UxpollsQuestionTypeFacesRatingDto?> =
            arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(id)
        writeString(statement)
        // The enum writes only its name into the same parcel, with no class name before it, so the
        // reader must call TypeDto.CREATOR directly rather than a generic readParcelable.
        type.writeToParcel(out, flags)
      }
    }
  }

  /**
   * A single-choice question whose answer options come as an optional variants list.
   */
  data class UxpollsQuestionTypeSelectionDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("statement")
    val statement: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("variants")
    val variants: List<UxpollsQuestionVariantDto>?
  ) : UxpollsQuestionDto() {
    enum class TypeDto(
      val value: String
    ) : Parcelable {
      @SerializedName("selection")
      SELECTION("selection");

      companion object {
        @JvmField
        val CREATOR: Creator<TypeDto> = object : Creator<TypeDto> {
          // The same name-based read as the other TypeDto creators, so a parcel written by one
          // variant's enum can only be read back by that variant's CREATOR.
          override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(name)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<UxpollsQuestionTypeSelectionDto> = object :
          Creator<UxpollsQuestionTypeSelectionDto> {
        override fun createFromParcel(parcel: Parcel): UxpollsQuestionTypeSelectionDto =
            UxpollsQuestionTypeSelectionDto(
          parcel.readInt()!!,
          parcel.readString()!!,
          TypeDto.CREATOR.createFromParcel(parcel),
          // presence flag, then size and items
          if (parcel.readInt() == 0) null else {
            // The size is read only when the flag is non-zero. For two variants the parcel holds
            // 1, 2 and then each variant's fields; an empty list is written as 1, 0 and comes back
            // as an empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<UxpollsQuestionVariantDto>(size)
            for (i in 0 until size) {
              // Each item is rebuilt by UxpollsQuestionVariantDto.CREATOR, which consumes exactly
              // what variant.writeToParcel wrote for that item, so the items must stay in
              // sequence.
              list.add(UxpollsQuestionVariantDto.CREATOR.createFromParcel(parcel))
            }
            list
          }
        )

        override fun newArray(size: Int): Array<UxpollsQuestionTypeSelectionDto?> =
            arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(id)
        writeString(statement)
        type.writeToParcel(out, flags)
        // The flag keeps a null list apart from an empty one, which the JSON may also deliver
        // differently.
        if (variants == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(variants.size)
          for (variant in variants) {
            variant.writeToParcel(out, flags)
          }
        }
      }
    }
  }

  /**
   * A checkbox question has the same fields and parcel layout as the selection question. Any
   * change to one layout should be copied to the other, or the two readers will drift apart.
   */
  data class UxpollsQuestionTypeCheckboxesDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("statement")
    val statement: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("variants")
    val variants: List<UxpollsQuestionVariantDto>?
  ) : UxpollsQuestionDto() {
    enum class TypeDto(
      val value: String
    ) : Parcelable {
      @SerializedName("checkboxes")
      CHECKBOXES("checkboxes");

      companion object {
        @JvmField
        val CREATOR: Creator<TypeDto> = object : Creator<TypeDto> {
          override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(name)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<UxpollsQuestionTypeCheckboxesDto> = object :
          Creator<UxpollsQuestionTypeCheckboxesDto> {
        // The read order matches writeToParcel below: id, statement, type name, then the flagged
        // variants list.
        override fun createFromParcel(parcel: Parcel): UxpollsQuestionTypeCheckboxesDto =
            UxpollsQuestionTypeCheckboxesDto(
          parcel.readInt()!!,
          parcel.readString()!!,
          TypeDto.CREATOR.createFromParcel(parcel),
          // presence flag, then size and items
          if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<UxpollsQuestionVariantDto>(size)
            for (i in 0 until size) {
              list.add(UxpollsQuestionVariantDto.CREATOR.createFromParcel(parcel))
            }
            list
          }
        )

        override fun newArray(size: Int): Array<UxpollsQuestionTypeCheckboxesDto?> =
            arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    /**
     * The variants block mirrors the selection variant: a 0 flag alone for null, otherwise a 1
     * flag, the size, and then each item.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(id)
        writeString(statement)
        type.writeToParcel(out, flags)
        if (variants == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(variants.size)
          for (variant in variants) {
            variant.writeToParcel(out, flags)
          }
        }
      }
    }
  }

  /**
   * A free-text question. Its only extra field is an optional placeholder for the answer input.
   */
  data class UxpollsQuestionTypeOpenDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("statement")
    val statement: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("open_answer_placeholder")
    val openAnswerPlaceholder: String?
  ) : UxpollsQuestionDto() {
    enum class TypeDto(
      val value: String
    ) : Parcelable {
      @SerializedName("open")
      OPEN("open");

      companion object {
        @JvmField
        val CREATOR: Creator<TypeDto> = object : Creator<TypeDto> {
          override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(name)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<UxpollsQuestionTypeOpenDto> = object : Creator<UxpollsQuestionTypeOpenDto>
          {
        // The placeholder is read with plain readString and no !!, so a null written below comes
        // back as null.
        override fun createFromParcel(parcel: Parcel): UxpollsQuestionTypeOpenDto =
            UxpollsQuestionTypeOpenDto(
          parcel.readInt()!!,
          parcel.readString()!!,
          TypeDto.CREATOR.createFromParcel(parcel),
          parcel.readString()
        )

        override fun newArray(size: Int): Array<UxpollsQuestionTypeOpenDto?> = arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(id)
        writeString(statement)
        type.writeToParcel(out, flags)
        // Parcel.writeString accepts null and readString returns it, so this String? needs no
        // presence flag, unlike the nullable Ints in the grade and star variants.
        writeString(openAnswerPlaceholder)
      }
    }
  }

  /**
   * A scale question. Its optional minimum and maximum grades each come with an optional
   * description.
   */
  data class UxpollsQuestionTypeGradeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("statement")
    val statement: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("grade_min")
    val gradeMin: Int?,
    @SerializedName("grade_min_description")
    val gradeMinDescription: String?,
    @SerializedName("grade_max")
    val gradeMax: Int?,
    @SerializedName("grade_max_description")
    val gradeMaxDescription: String?
  ) : UxpollsQuestionDto() {
    enum class TypeDto(
      val value: String
    ) : Parcelable {
      @SerializedName("grade")
      GRADE("grade");

      companion object {
        @JvmField
        val CREATOR: Creator<TypeDto> = object : Creator<TypeDto> {
          override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(name)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<UxpollsQuestionTypeGradeDto> = object :
          Creator<UxpollsQuestionTypeGradeDto> {
        // Read order: min flag and value, min description, max flag and value, max description.
        // For gradeMin=1 and gradeMax=null the ints read are 1, 1, then 0 after the first
        // description, and no max value follows.
        override fun createFromParcel(parcel: Parcel): UxpollsQuestionTypeGradeDto =
            UxpollsQuestionTypeGradeDto(
          parcel.readInt()!!,
          parcel.readString()!!,
          TypeDto.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString()
        )

        override fun newArray(size: Int): Array<UxpollsQuestionTypeGradeDto?> = arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(id)
        writeString(statement)
        type.writeToParcel(out, flags)
        // writeInt cannot carry null, so a flag goes first. A gradeMin of 0 is still written as 1,
        // 0, and 0 as the flag always means the value is absent.
        if (gradeMin == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(gradeMin)
        }
        // The description is written between the two flagged ints, and the CREATOR expects it at
        // this position.
        writeString(gradeMinDescription)
        if (gradeMax == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(gradeMax)
        }
        writeString(gradeMaxDescription)
      }
    }
  }

  /**
   * A star-rating question with an optional upper bound for the rating.
   */
  data class UxpollsQuestionTypeStarRatingDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("statement")
    val statement: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("rating_max")
    val ratingMax: Int?
  ) : UxpollsQuestionDto() {
    enum class TypeDto(
      val value: String
    ) : Parcelable {
      @SerializedName("star_rating")
      STAR_RATING("star_rating");

      companion object {
        @JvmField
        val CREATOR: Creator<TypeDto> = object : Creator<TypeDto> {
          override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

          override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
        }
      }

      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
          writeString(name)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Creator<UxpollsQuestionTypeStarRatingDto> = object :
          Creator<UxpollsQuestionTypeStarRatingDto> {
        // The last read depends on the flag: when it is 0, the reader consumes one int and
        // ratingMax becomes null.
        override fun createFromParcel(parcel: Parcel): UxpollsQuestionTypeStarRatingDto =
            UxpollsQuestionTypeStarRatingDto(
          parcel.readInt()!!,
          parcel.readString()!!,
          TypeDto.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<UxpollsQuestionTypeStarRatingDto?> =
            arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(id)
        writeString(statement)
        type.writeToParcel(out, flags)
        // The same flag rule as gradeMin: 0 alone for null, otherwise 1 and then the value.
        if (ratingMax == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(ratingMax)
        }
      }
    }
  }

  /**
   * Picks the concrete subclass from the "type" field, since Gson cannot build an instance of a
   * sealed class from the JSON itself.
   */
  class Deserializer : JsonDeserializer<UxpollsQuestionDto> {
    override fun deserialize(
      json: JsonElement,
      typeOfT: Type?,
      context: JsonDeserializationContext
    ): UxpollsQuestionDto {
      // If the key is missing, JsonObject.get returns null and the call to asString throws. A
      // non-string type, such as a nested object, also throws there.
      val type = json.asJsonObject["type"].asString
      // Each branch passes the concrete class, so Gson binds the fields through their
      // SerializedName annotations, the type enum included. Any other string, such as "matrix",
      // raises IllegalStateException and names the value it could not map.
      return when (type) {
        "faces_rating" -> context.deserialize(json, UxpollsQuestionTypeFacesRatingDto::class.java)
        "selection" -> context.deserialize(json, UxpollsQuestionTypeSelectionDto::class.java)
        "checkboxes" -> context.deserialize(json, UxpollsQuestionTypeCheckboxesDto::class.java)
        "open" -> context.deserialize(json, UxpollsQuestionTypeOpenDto::class.java)
        "grade" -> context.deserialize(json, UxpollsQuestionTypeGradeDto::class.java)
        "star_rating" -> context.deserialize(json, UxpollsQuestionTypeStarRatingDto::class.java)
        else ->throw IllegalStateException("no mapping for the type:$type")
      }
    }
  }
}
