/*
 * Singleton key for the RaptorSettings component extension, rendered as "settings" by toString.
 */
package io.telvedor.raptor.settings.internal

import io.telvedor.raptor.RaptorComponentExtensionKey
import io.telvedor.raptor.RaptorSettings

internal object RaptorSettingsExtensionKey : RaptorComponentExtensionKey<RaptorSettings> {

	override fun toString() = "settings"
}
