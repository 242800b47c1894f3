/*
 * Describes the background jobs the app can schedule. Each entry carries a tag and builds the
 * WorkManager requests that Scheduler enqueues: one one-time request and an optional periodic one.
 * The getters build a new request on every read.
 */
package de.elnonix.flex.schedule

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import java.util.concurrent.TimeUnit

enum class ScheduledWork(
    val tag: String
) {
    /**
     * Both requests run TeaserContentWork only while a network connection is available.
     */
    RefreshTeaserContent("refreshTeaserContent") {
        override val oneTimeWorkRequest: OneTimeWorkRequest
            get() {
                val requestBuilder = OneTimeWorkRequestBuilder<TeaserContentWork>()
                    .setConstraints(constraints)
                    .addTag(tag)
                return requestBuilder.build()
            }

        // Repeats every hour. No tag is added here, so tag lookups such as
        // Scheduler.isOneTimeWorkRunning do not see periodic runs.
        override val periodicWorkRequest: PeriodicWorkRequest
            get() {
                val requestBuilder = PeriodicWorkRequestBuilder<TeaserContentWork>(1, TimeUnit.HOURS)
                    .setConstraints(constraints)
                return requestBuilder.build()
            }

        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    };

    abstract val oneTimeWorkRequest: OneTimeWorkRequest

    /**
     * Nullable so an entry can have no periodic schedule, in which case Scheduler.schedulePeriodic
     * skips it.
     */
    abstract val periodicWorkRequest: PeriodicWorkRequest?
}
