/*
 * Prints the EXAMPLE_NAME variable, then echoes each command-line argument through a projection
 * stream before stopping it.
 */
package io.telvedor.raptor.example

import io.telvedor.raptor.RaptorEnvironment
import io.telvedor.raptor.domain.DefaultAggregateProjectionStream
import io.telvedor.raptor.domain.RaptorAggregateProjectionStreamMessage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

public fun main(args: Array<String>): Unit = runBlocking {
	// Throws IllegalStateException when the variable is not set.
	println(RaptorEnvironment.instance.scope("EXAMPLE").get("NAME"))

	val stream = DefaultAggregateProjectionStream()
	val collector = launch(start = CoroutineStart.UNDISPATCHED) {
		stream.messages.collect { message ->
			println((message as RaptorAggregateProjectionStreamMessage.Other).value)
		}
	}
	for (argument in args)
		stream.emit(RaptorAggregateProjectionStreamMessage.Other(argument))
	// Waits for every argument to be delivered before stop() closes the stream.
	stream.wait()
	stream.stop()
	collector.join()
}
