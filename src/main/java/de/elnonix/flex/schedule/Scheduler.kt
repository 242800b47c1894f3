/*
 * Wraps WorkManager to start and watch the jobs described by ScheduledWork. One-time runs use the
 * unique name tag plus ".oneTime" and periodic runs use the bare tag, so neither replaces the
 * other.
 */
package de.elnonix.flex.schedule

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class Scheduler(context: Context) {
    private val workManager = WorkManagerImpl.getInstance(context)

    /**
     * Emits a new value on every WorkInfo change. It is true only while some work with the tag is
     * RUNNING, so enqueued or blocked work counts as false.
     */
    fun isOneTimeWorkRunning(work: ScheduledWork): Flow<Boolean> =
        workManager.getWorkInfosByTagLiveData(work.tag)
            .asFlow()
            .map { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }

    fun enqueueOneTime(work: ScheduledWork) {
        // REPLACE cancels pending or running one-time work under the same name, so each call
        // restarts the work.
        workManager.enqueueUniqueWork("${work.tag}.oneTime", ExistingWorkPolicy.REPLACE, work.oneTimeWorkRequest)
    }

    fun schedulePeriodic() {
        ScheduledWork.values()
            .forEach { periodicWork ->
                periodicWork.periodicWorkRequest?.let {
                    // KEEP leaves an already scheduled job untouched, so repeated calls do not
                    // restart its hourly period.
                    workManager.enqueueUniquePeriodicWork(periodicWork.tag, ExistingPeriodicWorkPolicy.KEEP, it)
                }
            }
    }
}
