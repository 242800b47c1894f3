/*
 * Describes one Wi-Fi network, which can be passed in Android parcels and encoded with kotlinx
 * serialization.
 */
package de.elnonix.flex.models.router

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class WifiCredentials(
    val ssid: String? = null,
    val key: String? = null,
    val keyMap: Map<String, String>? = null,
    val type: WifiType? = null,
    val enabled: Boolean? = false,
    val qrCode: String? = null,
) : Parcelable
