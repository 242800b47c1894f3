/*
 * Builds the temporary secure store repository on an EncryptedDataStoreImpl backed by the Android
 * key store, with its delegate named "TempSecureStore.Settings".
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.EncryptedDataStoreImpl
import de.elnonix.flex.repositories.TempSecureStoreRepositoryImpl
import java.security.KeyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This uses the same construction as the router credentials definition. Each call fetches and
 * loads a new KeyStore object, and load(null) must run before that key store is used.
 */
val TempSecureStoreRepositoryDefinition: (Scope, ParametersHolder) -> TempSecureStoreRepositoryImpl = { scope, _ ->
    val delegate = DataStoreDelegate(scope.get(), "TempSecureStore.Settings")
    TempSecureStoreRepositoryImpl(
        EncryptedDataStoreImpl(
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) },
            delegate
        )
    )
}
