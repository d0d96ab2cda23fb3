/*
 * Holds the names, icon, ids, code and type of a community widget.
 */
package com.vk.superapp.bridges.dto

data class CommunityWidget(val name: String, val appName: String, val appIcon: String, val groupName: String, val appId: Long, val groupId: Long, val code : String, val type : String)
