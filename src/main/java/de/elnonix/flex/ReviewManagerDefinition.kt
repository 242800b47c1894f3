/*
 * Creates the Play In-App Review ReviewManager through ReviewManagerFactory, using the Context
 * resolved from the Koin scope, instead of calling a constructor directly.
 */
package de.elnonix.flex

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReviewManagerDefinition : (Scope, ParametersHolder) -> ReviewManager {
    override fun invoke(scope: Scope, defParams: ParametersHolder): ReviewManager {
        val context = scope.get<Context>()
        return ReviewManagerFactory.create(context)
    }
}
