/*
 * Resolves the Android Context and the ErrorConverter from the Koin scope and passes both to a new
 * SmsRetrieverServiceImpl. The declared result type of this definition is that concrete class.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.services.smsretriever.SmsRetrieverServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SmsRetrieverServiceImplDefinition : (Scope, ParametersHolder) -> SmsRetrieverServiceImpl {
    override fun invoke(scope: Scope, defParams: ParametersHolder): SmsRetrieverServiceImpl {
        val context = scope.get<Context>()
        val errorConverter = scope.get<ErrorConverter>()
        return SmsRetrieverServiceImpl(context, errorConverter)
    }
}
