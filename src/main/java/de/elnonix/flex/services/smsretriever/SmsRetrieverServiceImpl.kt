/*
 * Waits for one SMS user-consent broadcast and returns the consent intent it carries.
 * retrieveSMSContent first starts the Play services consent listener through
 * startSMSRetrieverOrFalse. If that start fails, it returns null. Otherwise it suspends while a
 * receiver it registers itself waits for SMS_RETRIEVED_ACTION. On success the receiver resumes
 * with the consent intent; a missing intent or any other status code resumes with an exception
 * instead, and in each case the receiver unregisters itself first. Cancelling the coroutine also
 * unregisters the receiver, and tolerates one that is already removed.
 */
package de.elnonix.flex.services.smsretriever

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.os.BundleCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener

import de.elnonix.flex.models.error.ErrorConverter

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SmsRetrieverServiceImpl(
    private val context: Context,
    private val errorConverter: ErrorConverter
) : SmsRetrieverService {

    @SuppressLint("InlinedApi")
    @Throws(SmsRetrieverException::class)
    @SuppressWarnings(
        "SwallowedException",
        "TooGenericExceptionCaught"
    )
    /**
     * Null comes only from a failed start; after registration the call ends only through the
     * receiver or through cancellation.
     */
    override suspend fun retrieveSMSContent(): Intent? {
        // First call the Sms Retriever API to start listening for the SMS (no read
        // permission).
        val startedListening = startSMSRetrieverOrFalse(context)
        if (!startedListening) {
            // The API could not start listening for the SMS broadcast.
            return null
        }

        // After the retriever has started to listen, we register the broadcast receiver.
        return suspendCancellableCoroutine { cont ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Other actions return without resuming, so the coroutine keeps waiting for
                    // the next broadcast.
                    if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

                    // Extract the Api status and check if there is the consent intent to show
                    // to the user.
                    val extras = intent.extras ?: return
                    // On API 33 and later the typed BundleCompat lookup is used; older releases
                    // read the untyped extra and cast it.
                    val smsRetrieverStatus: Status? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            BundleCompat.getParcelable(
                                extras,
                                SmsRetriever.EXTRA_STATUS,
                                Status::class.java
                            )
                        } else {
                            extras[SmsRetriever.EXTRA_STATUS] as Status
                        }
                    // A missing status also returns without resuming, so the wait continues.
                    smsRetrieverStatus ?: return
                    val statusCode = smsRetrieverStatus.statusCode
                    // Each branch below unregisters before resuming, so a later broadcast cannot
                    // reach this continuation a second time.
                    when (statusCode) {
                        CommonStatusCodes.SUCCESS
                        -> {
                            val smsMessageIntent: Intent? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    BundleCompat.getParcelable(
                                        extras,
                                        SmsRetriever.EXTRA_CONSENT_INTENT,
                                        Intent::class.java
                                    )
                                } else {
                                    extras[SmsRetriever.EXTRA_CONSENT_INTENT] as Intent
                                }
                            // A SUCCESS status without a consent intent fails the call with
                            // SmsRetrieverNullPointerException.
                            if (smsMessageIntent == null) {
                                this@SmsRetrieverServiceImpl.context.unregisterReceiver(this)
                                cont.resumeWithException(
                                    SmsRetrieverException.SmsRetrieverNullPointerException
                                )
                            } else {
                                this@SmsRetrieverServiceImpl.context.unregisterReceiver(this)
                                cont.resume(smsMessageIntent)
                            }
                        }
                        else -> {
                            // Any non-SUCCESS status is wrapped with its code in
                            // SmsRetrieverCodeException and converted by
                            // ErrorConverter.fromSmsRetrieverException before it fails the call.
                            this@SmsRetrieverServiceImpl.context.unregisterReceiver(this)
                            cont.resumeWithException(
                                ErrorConverter.fromSmsRetrieverException(
                                    SmsRetrieverException.SmsRetrieverCodeException(statusCode)
                                )
                            )
                        }
                    }
                }
            }
            val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Context.RECEIVER_EXPORTED exists only from API 33, so older releases pass 0.
            val receiverFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Context.RECEIVER_EXPORTED
            } else {
                0
            }
            // SEND_PERMISSION accepts broadcasts only from senders holding that permission; the
            // null scheduler runs onReceive on the main thread.
            context.registerReceiver(
                receiver,
                smsFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                receiverFlags
            )
            // If onReceive has already unregistered the receiver, unregisterReceiver throws
            // IllegalArgumentException, which is caught here.
            cont.invokeOnCancellation {
                try {
                    context.unregisterReceiver(receiver)
                } catch (ignored: IllegalArgumentException) {
                    // The receiver was already unregistered.
                }
            }
        }
    }

    @SuppressLint("VisibleForTests")
    private suspend inline fun startSMSRetrieverOrFalse(context: Context): Boolean {
        // suspendCoroutine cannot be cancelled, so the caller waits until the start task
        // completes, whether it succeeds or fails.
        return suspendCoroutine { cont ->
            val client = SmsRetriever.getClient(context)
            // No sender filter: the consent prompt is offered for the next matching SMS.
            val task = client.startSmsUserConsent(null)
            // Also called for a failed start, which resumes with false.
            task.addOnCompleteListener(
                OnCompleteListener<Void> { result ->
                    cont.resume(result.isSuccessful)
                }
            )
        }
    }
}
