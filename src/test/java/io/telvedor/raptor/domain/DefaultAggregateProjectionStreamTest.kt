/*
 * Checks that the default projection stream delivers messages in order, that wait() returns after
 * delivery and that stop() ends collection.
 */
package io.telvedor.raptor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

public class DefaultAggregateProjectionStreamTest {

	@Test
	public fun passesMessagesInOrderUntilStopped(): Unit = runBlocking {
		val stream = DefaultAggregateProjectionStream()
		val received = mutableListOf<Any>()
		// An undispatched start subscribes the collector before the first emit, so no message is
		// missed.
		val collector = launch(start = CoroutineStart.UNDISPATCHED) {
			stream.messages.collect { message ->
				received += (message as RaptorAggregateProjectionStreamMessage.Other).value
			}
		}

		stream.emit(RaptorAggregateProjectionStreamMessage.Other("one"))
		stream.wait()
		assertEquals(listOf<Any>("one"), received)

		stream.emit(RaptorAggregateProjectionStreamMessage.Other("two"))
		// Stopping completes the flow, so join returns once "two" has been collected.
		stream.stop()
		collector.join()
		assertEquals(listOf<Any>("one", "two"), received)
	}
}
