/*
 * Declares a select implementation that passes null to its superclass and whose doSelect and both
 * clause invoke overrides throw NullPointerException.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {

    override suspend fun doSelect(): R = throw NullPointerException()

    override fun SelectClause0Impl.invoke(block: suspend () -> R) {
        throw NullPointerException()
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        throw NullPointerException()
    }
}
