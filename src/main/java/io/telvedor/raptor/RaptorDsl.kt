/*
 * Defines a DSL marker that stops nested builder blocks from implicitly using outer receivers.
 */
package io.telvedor.raptor

@DslMarker
public annotation class RaptorDsl
