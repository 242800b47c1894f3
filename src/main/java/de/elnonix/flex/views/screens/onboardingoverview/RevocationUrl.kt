/*
 * Reads the revocation link from the app config's legal section, typed non-null.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.models.appstate.appconfig.AppConfig

internal val AppConfig.revocationUrl: String
    get() = legal.revocation
