/*
 * Declares an empty interface that serves as a common type for settings.
 */
package io.telvedor.raptor

public interface RaptorSettings
