/*
 * Exposes a DataStoreDelegate as a KeyValueStore by forwarding every call to it.
 */
package de.elnonix.flex.persistence

class DataStoreImpl(
    private val store: DataStoreDelegate
) : KeyValueStore by store
