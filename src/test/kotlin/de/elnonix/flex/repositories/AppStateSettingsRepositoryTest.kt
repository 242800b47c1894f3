/*
 * Checks that a LocalAppState saved through AppStateSettingsRepositoryImpl is read back equal by a
 * second repository instance over the same "AppState.Settings" file, as after a process restart.
 * Between the two instances, the test empties DataStore's internal set of open files. That lets
 * the second instance open the same file again.
 */
package de.elnonix.flex.repositories

import androidx.datastore.core.okio.OkioStorage
import androidx.test.core.app.ApplicationProvider
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.PickedNumber
import de.elnonix.flex.models.appstate.customer.Customer
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.settings.AppStateSettingsRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStateSettingsRepositoryTest {
    private fun repository() =
        AppStateSettingsRepositoryImpl(DataStoreImpl(DataStoreDelegate(ApplicationProvider.getApplicationContext(), "AppState.Settings")))

    /** A new process starts with no DataStore file open; DataStore allows one open DataStore a file. */
    private fun forgetOpenDataStoreFiles() =
        (OkioStorage::class.java.getDeclaredField("activeFiles").apply { isAccessible = true }.get(null) as MutableSet<*>).clear()

    @Test
    fun localStateSurvivesANewInstance() {
        val state = LocalAppState(
            customerId = Customer.Id("c-1"),
            pickedPhoneNumber = PickedNumber.PickedMNPNumber(PhoneNumber("0171 1234567")),
            lastSepaInfoRefreshDate = CustomDateTime.parse("2024-05-01T10:00:00Z"),
        )
        repository().saveLocalState(state)
        forgetOpenDataStoreFiles()

        assertEquals(state, repository().getLocalState())
    }
}
