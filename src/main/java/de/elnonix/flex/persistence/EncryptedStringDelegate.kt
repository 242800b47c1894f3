/*
 * Backs a nullable String property with encrypted storage keyed by the property name, so each
 * assignment encrypts under a newly generated key.
 */
package de.elnonix.flex.persistence

import kotlin.reflect.KProperty

class EncryptedStringDelegate(
    private val store: EncryptedDataStoreImpl
) {
    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): String? = store.getEncryptedString(property.name)

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String?
    ) = store.putEncryptedString(property.name, value)
}
