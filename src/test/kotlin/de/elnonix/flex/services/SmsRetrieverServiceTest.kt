/*
 * Checks that SmsRetrieverServiceImpl.retrieveSMSContent completes with null under Robolectric.
 * The call starts on the test thread. A polling loop then idles the main looper and sleeps, so
 * that work posted to the main thread can complete the deferred.
 */
package de.elnonix.flex.services

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.services.smsretriever.SmsRetrieverServiceImpl
import de.elnonix.flex.util.StringProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Without Play services the retriever cannot start: the call answers null once, no SMS is awaited. */
    @OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun aRetrieverThatCannotStartGivesNull() {
        val service = SmsRetrieverServiceImpl(app, ErrorConverter(StringProvider(app)))
        // With UNDISPATCHED on Unconfined, the call runs on this thread until its first
        // suspension, before async returns.
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { service.retrieveSMSContent() }
        // The loop runs at most 100 rounds of 20 ms sleeps. return@repeat only skips the rest of
        // the current round, so the count still runs to the end.
        repeat(100) {
            if (result.isCompleted) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // getCompleted throws if the deferred is still running, so a call that never finishes
        // shows up as an exception rather than a null.
        assertNull(result.getCompleted())
    }
}
