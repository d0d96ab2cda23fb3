package com.vk.auth.migration

/**
 * How a migration of the user's account ended, as AuthListener2.onMigrationResult hears of it.
 */
class VkMigrationResult
