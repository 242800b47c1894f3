// Test helper: signs a new user in through the app's AuthenticationService (Cognito stand-in) with a
// contract set up in the backend stand-in's store the way the app's onboarding mutations leave it.
package de.elnonix.flex.testing

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.server.Address
import de.elnonix.server.BackendServer
import de.elnonix.server.BackendStore
import de.elnonix.server.CustomerProductRec
import de.elnonix.server.SimCps
import de.elnonix.server.User
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Signs up [name], orders a FLEX S product (SIM, pool number, SEPA or an unapproved PayPal when
 * [paypal]) for it, activates the SIM when [activate], runs [setup] on the store and signs in, so
 * the app loads the customer from the start.
 */
fun AppTestRule.signInWithProduct(
    name: String,
    activate: Boolean = true,
    paypal: Boolean = false,
    setup: BackendStore.(User, CustomerProductRec) -> Unit = { _, _ -> },
): CustomerProductRec = runBlocking {
    val auth: AuthenticationService = GlobalContext.get().get()
    val user = signInWithoutCustomer(name)
    auth.logout()
    val product = synchronized(server.store) {
        server.store.run {
            val customer = createCustomer(user)
            customer.detailsRec.apply { firstName = "Erika"; lastName = "Muster"; dateOfBirth = "1990-05-17" }
            customer.address = Address("Torstraße", "1", "10115", "Berlin", "DE")
            updateIdentification(user, "ID_CARD", "T22000129")
            val cp = addCustomerProduct(user, "102")
            addTariff(user, cp.id, "103")
            val sim = addSim(user, cp.id, "110")
            val number = addPoolNumber(user, cp.id)
            updatePoolNumber(user, reserveNumber(user, availableNumbers.first(), customer.id), number.id)
            if (paypal) addPaypal(user, cp.id, "31", "exampleapp://paypal.success", "exampleapp://paypal.cancel")
            else addSepa(user, cp.id, "32", "Erika Muster", "DE89370400440532013000")
            orderCustomerProduct(user, cp.id)
            if (activate) {
                updateIccid(user, sim.id, freeIccid("110"))
                activateSim(user, sim.id)
            }
            setup(user, cp)
            cp
        }
    }
    auth.login(name, "Geheim-123")
    product
}

/** Signs [name] up and in with no customer in the backend yet; answers the backend's user. */
fun signInWithoutCustomer(name: String): User = runBlocking {
    val auth: AuthenticationService = GlobalContext.get().get()
    auth.signUpUser(name, "$name@example.org", "Geheim-123")
    auth.confirmSignupAndCreateSession(CognitoUserPool.lastConfirmationCode(name))
    BackendServer.readToken(auth.getToken())!!
}

val CustomerProductRec.sim: SimCps get() = lines.filterIsInstance<SimCps>().first()
