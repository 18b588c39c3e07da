/*
 * Checks that the settings extension key's string form is "settings".
 */
package io.telvedor.raptor.settings.internal

import kotlin.test.Test
import kotlin.test.assertEquals

public class RaptorSettingsExtensionKeyTest {

	@Test
	public fun showsAsSettings() {
		assertEquals("settings", RaptorSettingsExtensionKey.toString())
	}
}
