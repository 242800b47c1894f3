/*
 * Wraps one RawResourceDataSource so that every createDataSource call returns that same instance.
 */
package de.elnonix.flex.compose.components

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.RawResourceDataSource

class RawResourceDataSourceFactory(val rawSource: RawResourceDataSource) : DataSource.Factory {
    override fun createDataSource(): DataSource = rawSource
}
