/*
 * Bundles an optional router login with an optional list of Wi-Fi credentials; every field
 * defaults to null, and the class is parcelable via Parcelize.
 */
package de.elnonix.flex.models.router

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouterCredentials(
    val wifiCredentials: List<WifiCredentials>? = null,
    val routerUser: String? = null,
    val routerPass: String? = null,
) : Parcelable
