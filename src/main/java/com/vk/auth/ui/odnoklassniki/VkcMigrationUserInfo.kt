/*
 * Holds the name, avatar and service branding shown for a migrating user.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap

data class VkcMigrationUserInfo(
    val fullName: String,
    val serviceName: String,
    val avatarUrl: String,
    val serviceIcon: Bitmap?
)
