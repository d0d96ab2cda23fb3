package com.vk.superapp.api.generated.users

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersSearchResponseDto
import com.vk.api.generated.users.dto.UsersSearchSexDto
import com.vk.api.generated.users.dto.UsersSearchSortDto
import com.vk.api.generated.users.dto.UsersSearchStatusDto
import com.vk.common.api.generated.ApiCall
import com.vk.common.api.generated.users.CommonUsersRequests
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Inherits the shared user requests from CommonUsersRequests and adds only search.
 */
public interface UsersSearchApi : CommonUsersRequests {
    /**
     * Returns a list of users matching the search criteria.
     *
     * @param q - Search query string.
     * @param sort - Sort order.
     * @param offset - Offset needed to return a specific subset of users.
     * @param count - Number of users to return.
     * @param fields - Profile fields to return.
     * @param city - City ID.
     * @param cityId - City ID.
     * @param country - Country ID.
     * @param countryId - Country ID.
     * @param hometown - City name in a string.
     * @param universityCountry - ID of the country where the user graduated.
     * @param university - ID of the institution of higher education.
     * @param universityYear - Year of graduation from an institution of higher education.
     * @param universityFaculty - Faculty ID.
     * @param universityChair - Chair ID.
     * @param sex - Sex.
     * @param status - Relationship status.
     * @param ageFrom - Minimum age.
     * @param ageTo - Maximum age.
     * @param birthDay - Day of birth.
     * @param birthMonth - Month of birth.
     * @param birthYear - Year of birth.
     * @param online - Whether to return only users who are online.
     * @param hasPhoto - Whether to return only users with pictures.
     * @param schoolCountry - ID of the country where users finished school.
     * @param schoolCity - ID of the city where users finished school.
     * @param schoolClass - School class.
     * @param school - ID of the school.
     * @param schoolYear - School graduation year.
     * @param religion - Users' religious affiliation.
     * @param company - Name of the company where users work.
     * @param position - Job position.
     * @param groupId - ID of the community to search in groups.
     * @param fromList - Sources of input parameters.
     * @param screenRef - Track code of the search query data.
     */
    public fun search(
        q: String? = null,
        sort: UsersSearchSortDto? = null,
        offset: Int? = null,
        count: Int? = null,
        fields: List<UsersFieldsDto>? = null,
        city: Int? = null,
        cityId: Int? = null,
        country: Int? = null,
        countryId: Int? = null,
        hometown: String? = null,
        universityCountry: Int? = null,
        university: Int? = null,
        universityYear: Int? = null,
        universityFaculty: Int? = null,
        universityChair: Int? = null,
        sex: UsersSearchSexDto? = null,
        status: UsersSearchStatusDto? = null,
        ageFrom: Int? = null,
        ageTo: Int? = null,
        birthDay: Int? = null,
        birthMonth: Int? = null,
        birthYear: Int? = null,
        online: Boolean? = null,
        hasPhoto: Boolean? = null,
        schoolCountry: Int? = null,
        schoolCity: Int? = null,
        schoolClass: Int? = null,
        school: Int? = null,
        schoolYear: Int? = null,
        religion: String? = null,
        company: String? = null,
        position: String? = null,
        groupId: UserId? = null,
        fromList: List<String>? = null,
        screenRef: String? = null): ApiCall<UsersSearchResponseDto> {
        // Every parameter is optional; with all defaults the request carries only the method name.
        val callName: String = "users.search"
        val callResponseParser: (JsonReader) -> UsersSearchResponseDto = {
            GsonHolder.gson.fromJson<ApiResponse<UsersSearchResponseDto>>(it,
                TypeToken.getParameterized(ApiResponse::class.java,
                UsersSearchResponseDto::class.java).type).response
        }
        val call = InternalApiMethodCall(methodName = callName, parser = callResponseParser)
        // Each non-null argument adds exactly one key; null ones are left out so the server
        // applies its own defaults.
        q?.apply {
            call.addStringParam(key = "q", value = q)
        }
        sort?.apply {
            // Enum DTOs are sent as their numeric value, not their name.
            call.addIntParam(key = "sort", value = sort.value)
        }
        offset?.apply {
            call.addIntParam(key = "offset", value = offset, minValue = 0)
        }
        count?.apply {
            // count is bounded on both sides: 0 to 1000 inclusive.
            call.addIntParam(key = "count", value = count, minValue = 0, maxValue = 1000)
        }
        // Field enums are turned into their string values before being added as one list
        // parameter; an empty list is still passed to addList.
        fields?.apply {
            fields.map {
                it.value
            }?.apply {
                call.addListParam(key = "fields", list = this)
            }
        }
        city?.apply {
            // Location and education ids may be 0 but not negative.
            call.addIntParam(key = "city", value = city, minValue = 0)
        }
        cityId?.apply {
            // city and city_id are separate keys and both are sent when both are given.
            call.addIntParam(key = "city_id", value = cityId, minValue = 0)
        }
        country?.apply {
            call.addIntParam(key = "country", value = country, minValue = 0)
        }
        countryId?.apply {
            call.addIntParam(key = "country_id", value = countryId, minValue = 0)
        }
        hometown?.apply {
            call.addStringParam(key = "hometown", value = hometown)
        }
        universityCountry?.apply {
            call.addIntParam(key = "university_country", value = universityCountry, minValue = 0)
        }
        university?.apply {
            call.addIntParam(key = "university", value = university, minValue = 0)
        }
        universityYear?.apply {
            call.addIntParam(key = "university_year", value = universityYear, minValue = 0)
        }
        universityFaculty?.apply {
            call.addIntParam(key = "university_faculty", value = universityFaculty, minValue = 0)
        }
        universityChair?.apply {
            call.addIntParam(key = "university_chair", value = universityChair, minValue = 0)
        }
        sex?.apply {
            // sex and status are sent as the numeric value of their enum.
            call.addIntParam(key = "sex", value = sex.value)
        }
        status?.apply {
            call.addIntParam(key = "status", value = status.value)
        }
        ageFrom?.apply {
            // age_from and age_to are checked only against zero; nothing here checks that age_from
            // is at most age_to.
            call.addIntParam(key = "age_from", value = ageFrom, minValue = 0)
        }
        ageTo?.apply {
            call.addIntParam(key = "age_to", value = ageTo, minValue = 0)
        }
        birthDay?.apply {
            // birth_day and birth_month are checked only against zero, with no upper bound here.
            call.addIntParam(key = "birth_day", value = birthDay, minValue = 0)
        }
        birthMonth?.apply {
            call.addIntParam(key = "birth_month", value = birthMonth, minValue = 0)
        }
        birthYear?.apply {
            // birth_year is the one date field with a fixed range, 1900 to 2100 inclusive.
            call.addIntParam(key = "birth_year", value = birthYear, minValue = 1900, maxValue = 2100)
        }
        online?.apply {
            call.addBooleanParam(key = "online", value = online)
        }
        hasPhoto?.apply {
            call.addBooleanParam(key = "has_photo", value = hasPhoto)
        }
        schoolCountry?.apply {
            call.addIntParam(key = "school_country", value = schoolCountry, minValue = 0)
        }
        schoolCity?.apply {
            call.addIntParam(key = "school_city", value = schoolCity, minValue = 0)
        }
        schoolClass?.apply {
            call.addIntParam(key = "school_class", value = schoolClass, minValue = 0)
        }
        school?.apply {
            call.addIntParam(key = "school", value = school, minValue = 0)
        }
        schoolYear?.apply {
            call.addIntParam(key = "school_year", value = schoolYear, minValue = 0)
        }
        religion?.apply {
            call.addStringParam(key = "religion", value = religion)
        }
        company?.apply {
            call.addStringParam(key = "company", value = company)
        }
        position?.apply {
            call.addStringParam(key = "position", value = position)
        }
        groupId?.apply {
            // groupId is a UserId but is sent through addLong, which requires a value of 0 or
            // more.
            call.addUserIdParam(key = "group_id", value = groupId, minValue = 0L)
        }
        fromList?.apply {
            // from_list strings are passed as given, without conversion.
            call.addListParam(key = "from_list", list = fromList)
        }
        screenRef?.apply {
            call.addStringParam(key = "screen_ref", value = screenRef)
        }
        // Parameters are added in declaration order, but each key appears once, so order has no
        // effect on meaning.
        return call
    }
}
