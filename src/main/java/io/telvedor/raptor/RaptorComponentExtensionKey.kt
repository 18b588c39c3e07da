/*
 * Declares a generic marker type that identifies one kind of component extension.
 */
package io.telvedor.raptor

public interface RaptorComponentExtensionKey<Extension>
