/*
 * Broadcasts projection stream messages through one shared flow and uses Ping markers, compared by
 * identity, for control. Calling stop sends a marker that ends every messages collection, and wait
 * returns once its own marker has come back through the flow.
 */
package io.telvedor.raptor.domain

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

public class DefaultAggregateProjectionStream : RaptorAggregateProjectionStream {

	/**
	 * No replay or buffer is configured, so messages emitted while nothing collects are lost.
	 */
	internal val flow = MutableSharedFlow<RaptorAggregateProjectionStreamMessage<*, *, *>>()
	internal val stopMessage = RaptorAggregateProjectionStreamMessage.Other(Ping)

	override val messages: Flow<RaptorAggregateProjectionStreamMessage<*, *, *>> = flow
		.takeWhile { message ->
			message !== stopMessage
		}
		// Ping messages are internal markers and are never passed on to collectors.
		.filterNot { message ->
			message is RaptorAggregateProjectionStreamMessage.Other
				&& message.value === Ping
		}


	public suspend fun emit(message: RaptorAggregateProjectionStreamMessage<*, *, *>) {
		flow.emit(message)
	}


	public suspend fun stop(): Unit = coroutineScope {
		// The emit is launched so that this collector is subscribed before the marker is sent,
		// since an unreceived marker would be dropped.
		flow
			.onStart { launch { flow.emit(stopMessage) } }
			.firstOrNull { message -> message === stopMessage }
	}


	override suspend fun wait() {
		// A new instance for each call keeps concurrent waits from matching each other's marker.
		val waitMessage = RaptorAggregateProjectionStreamMessage.Other(Ping)

		coroutineScope {
			flow
				.onStart { launch { flow.emit(waitMessage) } }
				.firstOrNull { message -> message === waitMessage }
		}
	}


	private object Ping
}
