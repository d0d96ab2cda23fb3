/*
 * Holds people-search filters: the country and city location kept by SearchParams, plus gender, an
 * age range and a relation status. Zero or DEFAULT_RELATION in a field means "no filter", so
 * isEmpty, clear and describe all treat those values as unset. equals and hashCode use the same
 * fields, and copy goes through copyFrom. serializeTo writes the superclass data first and then
 * four ints, and CREATOR must read them back in exactly that order.
 */
package com.vk.search.models

import android.content.Context
import com.vk.core.serialize.Serializer
import com.vk.search.R
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.dto.common.SearchParams
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebCountry

class VkPeopleSearchParams() : SearchParams() {

    var gender = 0
    var ageFrom = 0
    var ageTo = 0
    var relation = DEFAULT_RELATION

    /**
     * Returns null when no filter is set. Otherwise it adds the location, gender, age range and
     * relation to an AddressBuilder, each one only when set.
     */
    fun describe(context: Context): String? {
        if (isEmpty()) return null
        val ab = AddressBuilder()
        appendLocation(ab)

        // gender: 2 is male, 1 is female
        if (gender == 2) {
            ab.appendDecapitalized(context.getString(R.string.search_gender_male))
        } else if (gender == 1) {
            ab.appendDecapitalized(context.getString(R.string.search_gender_female))
        }

        val fromStrId = R.string.vk_from
        val toStrId = R.string.vk_to
        val ageBuilder = StringBuilder()
        val fromN = context.getString(fromStrId)
        val toN = context.getString(toStrId)
        // With ageFrom=18 and ageTo=25 this builds the vk_from text, " 18 ", the vk_to text, then
        // " 25". With only ageTo=25 it builds the vk_to text and " 25".
        if (ageFrom != 0 && ageTo != 0) {
            ageBuilder.append(fromN).append(" ").append(ageFrom).append(" ").append(toN)
                .append(" ").append(ageTo)
            ab.appendDecapitalized(ageBuilder.toString())
        } else if (ageFrom != 0) {
            ageBuilder.append(fromN).append(" ").append(ageFrom)
            ab.appendDecapitalized(ageBuilder.toString())
        } else if (ageTo != 0) {
            ageBuilder.append(toN).append(" ").append(ageTo)
            ab.appendDecapitalized(ageBuilder.toString())
        }

        // Relation is compared by identity. getName gets the male form only when gender is 2, so a
        // gender of 0 or 1 gets the other form.
        if (relation !== DEFAULT_RELATION) {
            ab.appendDecapitalized(relation.getName(context, gender == 2))
        }

        return ab.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals this class, even when its
        // fields match.
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        val that = other as VkPeopleSearchParams
        return (gender == that.gender && ageFrom == that.ageFrom && ageTo == that.ageTo
                && relation === that.relation)

    }

    override fun isEmpty(): Boolean {
        return (super.isEmpty() && gender == 0 && ageFrom == 0 && ageTo == 0
                && relation === DEFAULT_RELATION)
    }

    /**
     * Mixes in the same fields that equals compares, so equal objects get the same hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + gender
        result = 31 * result + ageFrom
        result = 31 * result + ageTo
        result = 31 * result + relation.hashCode()
        return result
    }

    override fun clear() {
        super.clear()
        gender = 0
        ageFrom = 0
        ageTo = 0
        relation = DEFAULT_RELATION
    }

    /**
     * The cast throws ClassCastException if sp is another SearchParams subtype.
     */
    override fun <SP : SearchParams> copyFrom(sp: SP) {
        super.copyFrom(sp)
        val that = sp as VkPeopleSearchParams
        gender = that.gender
        ageFrom = that.ageFrom
        ageTo = that.ageTo
        relation = that.relation
    }

    override fun serializeTo(serializer: Serializer) {
        super.serializeTo(serializer)
        serializer.writeInt(gender)
        serializer.writeInt(ageFrom)
        serializer.writeInt(ageTo)
        // Only the relation's id is stored, and VkRelation.fromValue maps it back when CREATOR
        // reads it.
        serializer.writeInt(relation.id)
    }

    fun copy(): VkPeopleSearchParams {
        val copy = VkPeopleSearchParams()
        copy.copyFrom(this)
        return copy
    }

    companion object {
        private val DEFAULT_RELATION = VkRelation.none

        @JvmField
        val CREATOR: Serializer.Creator<VkPeopleSearchParams> =
            object : Serializer.Creator<VkPeopleSearchParams> {
                override fun createFromSerializer(s: Serializer): VkPeopleSearchParams {
                    // Reads in the order serializeTo writes; the country and city ids are taken
                    // again from the country and city that follow them.
                    val params = VkPeopleSearchParams()
                    s.readInt()
                    s.readInt()
                    params.setCountry(s.readStreamParcelable<WebCountry>(WebCountry::class.java.classLoader))
                    params.setCity(s.readStreamParcelable<WebCity>(WebCity::class.java.classLoader))
                    params.gender = s.readInt()
                    params.ageFrom = s.readInt()
                    params.ageTo = s.readInt()
                    params.relation = VkRelation.fromValue(s.readInt())
                    return params
                }

                override fun newArray(size: Int): Array<VkPeopleSearchParams?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Gives callers read access to the private default relation constant.
         */
        val defaultRelation: VkRelation
            get() = DEFAULT_RELATION
    }
}
