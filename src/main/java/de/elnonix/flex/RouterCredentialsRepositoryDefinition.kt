/*
 * Builds the router credentials repository on an EncryptedDataStoreImpl that combines the Android
 * key store with a delegate named "RouterCredentialsStore.Settings".
 */
package de.elnonix.flex

import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.EncryptedDataStoreImpl
import de.elnonix.flex.repositories.router.RouterCredentialsRepositoryImpl
import java.security.KeyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * load(null) initialises the AndroidKeyStore before it is handed over, and getInstance throws
 * KeyStoreException if that provider is unavailable.
 */
val RouterCredentialsRepositoryDefinition: (Scope, ParametersHolder) -> RouterCredentialsRepositoryImpl = { scope, _ ->
    val delegate = DataStoreDelegate(scope.get(), "RouterCredentialsStore.Settings")
    RouterCredentialsRepositoryImpl(
        EncryptedDataStoreImpl(
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) },
            delegate
        )
    )
}
