package de.elnonix.flex.testing

import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin

/**
 * A readable error takes its text from Koin, so a failure is described while Koin still runs;
 * [before] runs first, [after] once Koin is stopped.
 */
fun describedBeforeKoinStops(before: () -> Unit = {}, after: () -> Unit = {}) = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            before()
            try {
                base.evaluate()
            } catch (e: Throwable) {
                throw AssertionError(e.toString()).apply { stackTrace = e.stackTrace }
            } finally {
                stopKoin()
                after()
            }
        }
    }
}
