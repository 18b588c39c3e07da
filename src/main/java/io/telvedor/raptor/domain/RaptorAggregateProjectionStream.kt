/*
 * Exposes a flow of projection messages and a suspending wait() call.
 */
package io.telvedor.raptor.domain

import kotlinx.coroutines.flow.Flow

public interface RaptorAggregateProjectionStream {

	public val messages: Flow<RaptorAggregateProjectionStreamMessage<*, *, *>>


	public suspend fun wait()
}
