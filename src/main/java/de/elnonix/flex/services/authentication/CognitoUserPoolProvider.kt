/*
 * Holds a Cognito user pool built from the server configuration's pool and client ids in a fixed
 * region. It replaces that pool with a new instance whenever the configuration provider's
 * listeners fire.
 */
package de.elnonix.flex.services.authentication

import android.content.Context
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.regions.Regions
import de.elnonix.flex.network.ServerConfigProvider

class CognitoUserPoolProvider(private val context: Context, private val serverConfigProvider: ServerConfigProvider) {
    /**
     * region must stay declared above userPool, because userPool's initializer reads it through
     * getRegion.
     */
    private val region = Regions.EU_CENTRAL_1
    var userPool =
        CognitoUserPool(context, getUserPoolId(), getClientId(), null, getRegion())

    init {
        // Callers holding an earlier userPool keep the old instance, so they must read the
        // property again after a change.
        serverConfigProvider.addListener {
            userPool = CognitoUserPool(getContext(), getUserPoolId(), getClientId(), null, getRegion())
        }
    }

    private fun getClientId() = serverConfigProvider.resolveConfiguration().cognitoClientId
    private fun getRegion() = region
    private fun getContext() = context
    private fun getUserPoolId() = serverConfigProvider.resolveConfiguration().cognitoUserpoolId

    fun refresh() {
        serverConfigProvider.notifyListeners()
    }
}
