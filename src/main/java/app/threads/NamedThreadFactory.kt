/*
 * Makes threads that each get the factory's fixed name and its given daemon flag.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        return Thread(runnable, name).apply {
            isDaemon = daemon
        }
    }
}
