package de.elnonix.flex.repositories

import kotlinx.coroutines.flow.Flow

/**
 * All results are untyped, so callers must cast each return value.
 */
interface PushalotApiRepository {
    suspend fun send(topic: ArrayList<String>, metaData: ArrayList<String>): Any?
    suspend fun getMessages(): Any?
    fun observeResponses(): Flow<Any?>
    suspend fun fetchByKey(metaDataKey: String): Any?
}
