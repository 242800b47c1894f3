/*
 * Checks that RouterCredentialsRepositoryImpl over an EncryptedDataStoreImpl returns the SIM PIN
 * and its line id as they were saved, and that clear() empties the PIN. It also checks that the
 * plain DataStoreDelegate underneath does not hold the PIN as the same text under the key
 * "simPin".
 */
package de.elnonix.flex.persistence

import androidx.test.core.app.ApplicationProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.repositories.router.RouterCredentialsRepositoryImpl
import de.elnonix.flex.testing.AndroidKeyStoreStandIn
import java.security.KeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncryptedStoreTest {
    @Test
    fun givesBackWhatItStoredEncrypted() {
        AndroidKeyStoreStandIn.install()
        val plain = DataStoreDelegate(ApplicationProvider.getApplicationContext(), "RouterCredentialsStore.Settings")
        val repository = RouterCredentialsRepositoryImpl(
            EncryptedDataStoreImpl(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }, plain)
        )

        repository.saveSimPin("1234")
        repository.saveSimPinLineId(Line.Id("line-1"))

        assertEquals("1234", repository.simPin())
        assertEquals(Line.Id("line-1"), repository.simPinLineId())
        // This reads the underlying store directly. It passes whenever that key holds anything
        // other than the plain PIN, and that includes holding nothing at all.
        assertNotEquals("1234", plain.getString("simPin", null))
        repository.clear()
        assertNull(repository.simPin())
    }
}
