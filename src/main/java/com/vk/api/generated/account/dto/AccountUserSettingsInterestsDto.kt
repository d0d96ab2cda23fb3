/*
 * Holds a user's nine optional interest sections, each read by Gson from the JSON key named in its
 * annotation, and copies them across a Parcel. writeToParcel goes through the fields in one fixed
 * order and, for each, writes an int marker (0 when the field is null, 1 when it is set) followed
 * by the nested object's own data when set. CREATOR.createFromParcel reads the fields back in that
 * same order, so any change to the order, or any new field, must be made in both places. equals
 * and hashCode compare the nine fields by value, so two instances with equal sections match.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The null defaults let Kotlin callers leave out any section they do not have.
 */
class AccountUserSettingsInterestsDto(
    @SerializedName("activities")
    val activities: AccountUserSettingsInterestDto? = null,
    @SerializedName("interests")
    val interests: AccountUserSettingsInterestDto? = null,
    @SerializedName("music")
    val music: AccountUserSettingsInterestDto? = null,
    @SerializedName("tv")
    val tv: AccountUserSettingsInterestDto? = null,
    @SerializedName("movies")
    val movies: AccountUserSettingsInterestDto? = null,
    @SerializedName("books")
    val books: AccountUserSettingsInterestDto? = null,
    @SerializedName("games")
    val games: AccountUserSettingsInterestDto? = null,
    @SerializedName("quotes")
    val quotes: AccountUserSettingsInterestDto? = null,
    @SerializedName("about")
    val about: AccountUserSettingsInterestDto? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel data carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The data written for a field has no fixed size. For example, if only music is set, the
     * parcel gets the markers 0, 0 and 1, then music's own data, then six more 0 markers.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (activities == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            // The nested object writes its data straight into this same parcel, right after its
            // marker, and gets the same flags.
            activities.writeToParcel(this, flags)
        }
        if (interests == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            interests.writeToParcel(this, flags)
        }
        if (music == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            music.writeToParcel(this, flags)
        }
        if (tv == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            tv.writeToParcel(this, flags)
        }
        if (movies == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            movies.writeToParcel(this, flags)
        }
        if (books == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            books.writeToParcel(this, flags)
        }
        if (games == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            games.writeToParcel(this, flags)
        }
        if (quotes == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            quotes.writeToParcel(this, flags)
        }
        if (about == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            about.writeToParcel(this, flags)
        }
    }

    /**
     * Fields are compared with !=, which calls the nested equals, so two null sections count as
     * equal, but a null section never equals a set one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountUserSettingsInterestsDto) return false

        if (activities != other.activities) return false
        if (interests != other.interests) return false
        if (music != other.music) return false
        if (tv != other.tv) return false
        if (movies != other.movies) return false
        if (books != other.books) return false
        if (games != other.games) return false
        if (quotes != other.quotes) return false
        if (about != other.about) return false

        return true
    }

    /**
     * Combines the fields in declaration order as result = 31 * result + field hash, with 0 for a
     * null field, so equal objects give equal hashes. An instance with every section null hashes
     * to 0. Int overflow only wraps the value.
     */
    override fun hashCode(): Int {
        var result = activities?.hashCode() ?: 0
        result = 31 * result + (interests?.hashCode() ?: 0)
        result = 31 * result + (music?.hashCode() ?: 0)
        result = 31 * result + (tv?.hashCode() ?: 0)
        result = 31 * result + (movies?.hashCode() ?: 0)
        result = 31 * result + (books?.hashCode() ?: 0)
        result = 31 * result + (games?.hashCode() ?: 0)
        result = 31 * result + (quotes?.hashCode() ?: 0)
        result = 31 * result + (about?.hashCode() ?: 0)
        return result
    }

    /**
     * Shows every field, with null sections printed as "null".
     */
    override fun toString(): String {
        return "AccountUserSettingsInterestsDto(activities=$activities, interests=$interests, music=$music, tv=$tv, movies=$movies, books=$books, games=$games, quotes=$quotes, about=$about)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<AccountUserSettingsInterestsDto> {
        /**
         * Each argument reads its marker and then, if the field is set, the nested data, in the
         * same order writeToParcel used. A shorter or reordered parcel would misread the fields
         * that follow.
         */
        override fun createFromParcel(parcel: Parcel): AccountUserSettingsInterestsDto {
            return AccountUserSettingsInterestsDto(
                activities = parcel.run {
                    // Only a 0 marker gives null. Any other value is taken to mean the section's
                    // data follows.
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        // Reads exactly the nested section's data, which leaves the parcel at the
                        // next field's marker.
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                interests = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                music = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                tv = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                movies = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                books = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                games = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                quotes = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                },
                about = parcel.run {
                    if (readInt() == 0) {
                        null
                    }
                    else {
                        AccountUserSettingsInterestDto.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * Android uses this when it unparcels arrays. The slots start out as null.
         */
        override fun newArray(size: Int): Array<AccountUserSettingsInterestsDto?> {
            return arrayOfNulls(size)
        }
    }
}
