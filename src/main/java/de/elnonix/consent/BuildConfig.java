package de.elnonix.consent;

/**
 * Build constants of the consent module (Gradle generates this class); only the member used.
 */
public final class BuildConfig {
    /** Version of the consent layer; a higher version than the stored one may ask again. */
    public static final int LIB_VERSION = 1;
}
