/*
 * Refreshes teaser content in the background. It fetches the list from the remote repository,
 * stores it in the teaser cache, then preloads every light and dark icon. Both dependencies come
 * from Koin and are resolved lazily on first use inside doWork.
 */
package de.elnonix.flex.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.elnonix.flex.persistence.TeaserCache
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.views.extensions.loadImageUncached
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeaserContentWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val repository: RemoteMainAppRepository by inject()
    private val teaserCache: TeaserCache by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // The list is saved before the images load, so if an image load throws, the fresh list
            // is already cached but the run still reports failure.
            repository.fetchTeaserContent()
                .also { teaserCache.save(it) }
                .forEach {
                    it.iconUrl?.let { url -> applicationContext.loadImageUncached(url) }
                    it.darkIconUrl?.let { url -> applicationContext.loadImageUncached(url) }
                }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
