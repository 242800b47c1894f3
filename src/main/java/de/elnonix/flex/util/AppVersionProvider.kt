package de.elnonix.flex.util

/**
 * Built once at construction; with the defaults this gives "flex 4.5.0 (3838)".
 */
class AppVersionProvider(provider: BuildConfigProvider) {
    /**
     * The version that should be displayed to the user
     */
    val displayVersion: String = "${provider.buildFlavour} ${provider.versionName} (${provider.versionCode})"
}
