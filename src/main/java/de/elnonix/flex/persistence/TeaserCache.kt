/*
 * Writes teaser content to a cache file. Any old file is removed, then an object stream records
 * the entry count followed by each entry. Failures in either step are logged and not rethrown.
 */
package de.elnonix.flex.persistence

import android.content.Context
import android.util.Log

import de.elnonix.flex.models.TeaserContent

import java.io.File
import java.io.FileOutputStream
import java.io.ObjectOutputStream

class TeaserCache(context: Context) {

    private val file: File =
        context.cacheDir.resolve("teaser_cache").let { File(it.path) }

    fun save(content: List<TeaserContent>) {
        try {
            if (file.isFile) {
                file.delete()
            }
        } catch (e: Exception) {
            Log.e(TeaserCache::class.simpleName, "clear: $e")
        }
        try {
            val stream = FileOutputStream(file)
            // The leading count tells a reader how many objects follow, and every entry must be
            // Serializable for writeObject to succeed.
            ObjectOutputStream(stream).use { output ->
                output.writeInt(content.size)
                content.forEach { entry ->
                    output.writeObject(entry)
                }
            }
            stream.close()
        } catch (e: Exception) {
            Log.e(TeaserCache::class.simpleName, "store: $e")
        }
    }
}
