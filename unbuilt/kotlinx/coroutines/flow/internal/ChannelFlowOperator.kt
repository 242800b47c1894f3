package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * [ChannelFlow] that collects its [upstream] flow:
 *
 * * If no channel is needed, [flowCollect] is invoked directly in the current coroutine,
 *   only switching the context when the dispatcher stays the same.
 * * Otherwise this implementation reverts to the [ChannelFlow] implementation with a channel.
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField protected val upstream: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * OPTIONAL_CHANNEL lets collection skip the channel; any other capacity, or a change of
     * dispatcher, falls through to the channel-based path.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast-path: Invoke upstream directly when the channel does not need to be created
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = currentCoroutineContext()
            // Puts this operator's context on top of the collector's, so an equal result means the
            // operator changes nothing about where the code runs.
            val newContext = collectContext.newCoroutineContext(context) // compute resulting context
            if (newContext == collectContext) {
                // #1 scope the same -- just invoke upstream directly
                return flowCollect(collector)
            }

            // Only non-dispatcher elements differ, so the upstream runs in newContext without a
            // dispatch, while collectContext goes to the wrapping collector.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // #2 dispatcher is the same
                // we should turn collector into undispatched
                val newCollector =
                    if (collector is SendingCollector || collector is NopCollector) collector else UndispatchedContextCollector(
                        collector,
                        collectContext
                    )
                // invoke flowCollect(newCollector) within the new context
                return withContextUndispatched(newContext, newCollector) {
                    flowCollect(it)
                }
            }
        }
        // Slow-path: create the actual channel
        super.collect(collector)
    }

    /** The actual collect implementation that takes a safe flow collector. */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /** Slow path when output channel is required. */
    override suspend fun produceImpl(scope: ProducerScope<T>) {
        // On the channel path, every upstream emission is sent into the producer's channel.
        flowCollect(SendingCollector(scope))
    }

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
