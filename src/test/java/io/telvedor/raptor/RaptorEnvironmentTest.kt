/*
 * Checks how environment scopes build variable names from prefixes and separators, and how
 * required and optional reads behave.
 */
package io.telvedor.raptor

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame

public class RaptorEnvironmentTest {

	private val environment = RaptorEnvironment.instance


	@Test
	public fun resolvesKeysThroughNestedScopes() {
		// The assertion expects the default separator to be an underscore and the explicit one a
		// dot.
		val scope = environment.scope("DB").scope("MAIN", ".")
		assertEquals("DB_MAIN.HOST", scope.resolve("HOST"))
		assertEquals("", scope.resolve(""))
		// An empty prefix yields the same environment instance, not a new scope.
		assertSame(environment, environment.scope("", ""))
	}


	@Test
	public fun readsRequiredAndOptionalVariables() {
		assertEquals(System.getenv("PATH"), environment.scope("PA", "").get("TH"))
		val scope = environment.scope("RAPTOR_TEST")
		// Relies on RAPTOR_TEST_MISSING being unset where the tests run.
		val error = assertFailsWith<IllegalStateException> { scope.get("MISSING") }
		assertEquals("Required environment variable 'RAPTOR_TEST_MISSING' is not set.", error.message)
		assertNull(scope.getOrNull("MISSING"))
	}
}
