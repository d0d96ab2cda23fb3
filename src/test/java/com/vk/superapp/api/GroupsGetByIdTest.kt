/*
 * Robolectric tests of GroupsGetByIdRequest parsing combined with GroupMapper. One answer is
 * parsed and mapped into short info whose fields are checked one by one. An answer without a group
 * must make the mapper throw.
 */
package com.vk.superapp.api

import android.app.Application
import com.vk.superapp.api.contract.mappers.GroupMapper
import com.vk.superapp.api.internal.requests.groups.GroupsGetByIdRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A community's groups.getById answer becomes the short info the mini-app bridge hands to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupsGetByIdTest {

    /**
     * Asks for community 51 with the is_member and members_count fields, which the first answer
     * supplies.
     */
    private val request = GroupsGetByIdRequest(51, listOf("is_member", "members_count"))

    @Test
    fun answerMapsToShortInfo() {
        val answer = JSONObject(
            """{"response":{"groups":[{"id":51,"name":"Club","is_closed":2,"type":"page","is_member":1,
            "members_count":7,"photo_100":"p100","photo_max":"big"}]}}"""
        )
        // The request parses the JSON answer first, and its result is then mapped.
        val info = GroupMapper().mapGroupShortInfo(request.parse(answer))

        assertEquals(51L, info.group.id)
        assertEquals("Club", info.group.name)
        // is_closed and is_member pass through as numbers; is_member becomes memberStatus.
        assertEquals(2, info.isClosed)
        assertEquals("page", info.type)
        assertEquals(1, info.memberStatus)
        assertEquals(7, info.membersCount)
        // bigPhoto is taken from photo_max.
        assertEquals("big", info.bigPhoto)
        // Sizes the answer leaves out come with empty urls.
        assertEquals(listOf("", "p100", "", ""), info.photo.images.map { it.url })
    }

    @Test
    fun answerWithoutGroupIsRejected() {
        val answer = JSONObject("""{"response":{}}""")
        // The empty response object parses without error, but the mapper finds no group and throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { GroupMapper().mapGroup(request.parse(answer)) }
    }
}
