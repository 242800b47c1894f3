/*
 * Backs a nullable String property with the data store under the property name, passing the given
 * default to every read.
 */
package de.elnonix.flex.persistence

import kotlin.reflect.KProperty

class StringDelegate(
    private val store: DataStoreImpl,
    private val defaultValue: String?
) {
    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): String? = store.getString(property.name, defaultValue)

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String?
    ) = store.putString(property.name, value)
}
