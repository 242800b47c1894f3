/*
 * Checks that a patch applied to AppStateStore keeps overriding the state built from its data
 * sources, even after a later local-state mutation. It also checks that loadState with the patch's
 * name removes the patch. The only data source puts an ORDERED customer product into every state.
 * As the final assertion shows, that product reads as terminated or pending termination only while
 * ActivationDeniedPatch is in place.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.models.appstate.isProductTerminatedOrPendingTermination
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.appstatestore.patches.ActivationDeniedPatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStateStoreTest {
    private val product = CustomerProduct(
        state = CustomerProductState.ORDERED, productID = Product.funk.id, customLabel = null,
        startDate = CustomDateTime.now(), endDate = null, hasBarredLine = false, remainingPause = 0, terminationMode = null,
    )

    /** A source that holds the customer product, as the API cache would. */
    private val source = object : AppStateStore.DataSource {
        // start launches nothing, so this source contributes to the store only through apply,
        // which sets the same customer product on whatever state it is given.
        override fun start(scope: CoroutineScope, flow: MutableStateFlow<AppState>, mutate: suspend (suspend (AppState) -> AppState) -> Unit) = Unit
        override val priority = 0
        override fun apply(state: AppState) = state.copy(customerState = CustomerState(customerProduct = product))
    }

    @Test
    fun aPatchStaysOverLaterUpdatesUntilItIsRemoved() = runBlocking {
        val store = AppStateStore(listOf(source))
        val patch = ActivationDeniedPatch()

        store.applyPatch(patch)
        // This is a later, unrelated change. The patch must still show on the state after it,
        // which is what the first two asserts check.
        store.mutateLocalState { copy(ratingCount = 1) }

        assertTrue(store.hasState(patch.name))
        assertTrue(store.state.customerState.isProductTerminatedOrPendingTermination)
        store.loadState(patch.name)
        assertFalse(store.hasState(patch.name))
        assertFalse(store.state.customerState.isProductTerminatedOrPendingTermination)
    }
}
