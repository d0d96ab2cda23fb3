package ru.quasano.money.utils

import ru.quasano.money.remoteconfig.model.FeatureEnableSettings

/**
 * A disabled feature is always off; with no version settings an enabled feature is always on.
 */
fun FeatureEnableSettings.isFeatureEnabled(): Boolean {
    return enabled && versionSettings?.let { settings ->
        val isMaxByApp = settings.availableUntil?.let { isVersionAtMost(it, "0.24.0") }
        val isMinByApp = settings.availableFrom?.let { isVersionAtLeast(it, "0.24.0") }
        val applyAnyVersion = isMaxByApp == null && isMinByApp == null
        // Every set bound must match, so availableFrom = 0.20.0 with availableUntil = 0.10.0
        // disables the feature.
        (isMaxByApp != false && isMinByApp != false) || applyAnyVersion
    } ?: true
}

fun isVersionAtLeast(borderVersion: String, currentVersion: String): Boolean {
    val borderCode = parseVersionCode(borderVersion)
    val currentCode = parseVersionCode(currentVersion)
    return currentCode >= borderCode
}

fun isVersionAtMost(borderVersion: String, currentVersion: String): Boolean {
    val borderCode = parseVersionCode(borderVersion)
    val currentCode = parseVersionCode(currentVersion)
    return currentCode <= borderCode
}

/**
 * Build version's code from "__major__ __minor__ __patch__" format.
 * Where:
 *  __major__ - first part of semantic version
 *  __minor__ - second part of semantic version
 *  __patch__ - third part of semantic version
 * e.g. for 1.0.7 build version is 10007
 */
private fun parseVersionCode(version: String): Int {
    // Minor takes two digits and patch two, so 1.2.3 gives 10203; a minor or patch above 99
    // overlaps the next field.
    val digitCapacity = 10_000
    // Throws if the version has fewer than three dot-separated parts or a part is not an integer;
    // parts after the third are ignored.
    val (major, minor, patch) = version.split(".")
    return major.toInt() * digitCapacity + minor.toInt() * 100 + patch.toInt()
}
