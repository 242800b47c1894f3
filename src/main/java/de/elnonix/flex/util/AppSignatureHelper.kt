package de.elnonix.flex.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * The app's hash strings for the SMS Retriever (shown in the debug menu): for each signing
 * certificate, the first 11 Base64 characters of SHA-256 over "<package name> <certificate>".
 */
class AppSignatureHelper(private val context: Context) {

    @Suppress("DEPRECATION")
    fun getAppSignatures(): List<String> {
        val packageName = context.packageName
        val signatures = context.packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: return emptyList()
        return signatures.map { hash(packageName, it.toCharsString()) }
    }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
