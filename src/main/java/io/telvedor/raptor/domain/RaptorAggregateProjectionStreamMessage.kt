/*
 * A sealed message hierarchy in which Other wraps an arbitrary value and fixes every type
 * parameter to Nothing.
 */
package io.telvedor.raptor.domain

public sealed class RaptorAggregateProjectionStreamMessage<out Id, out Projection, out Event> {

	public class Other(public val value: Any) : RaptorAggregateProjectionStreamMessage<Nothing, Nothing, Nothing>()
}
