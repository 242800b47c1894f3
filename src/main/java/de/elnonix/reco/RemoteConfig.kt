package de.elnonix.reco

/**
 * A config that RemoteConfigLoader can load; the app's AppConfig is one.
 */
interface RemoteConfig
