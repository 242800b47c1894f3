/*
 * Backs a Boolean property with the data store, using the property's name as the key and false
 * when nothing is read back.
 */
package de.elnonix.flex.persistence

import kotlin.reflect.KProperty

class BooleanDelegate(
    private val store: DataStoreImpl
) {
    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Boolean = store.getBoolean(property.name, false)

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Boolean
    ) = store.putBoolean(property.name, value)
}
