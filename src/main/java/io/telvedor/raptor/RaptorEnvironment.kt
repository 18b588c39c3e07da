/*
 * Looks up configuration values through dotenv, which ignores a missing .env file, and prepends a
 * prefix accumulated by scope calls.
 */
package io.telvedor.raptor

import io.github.cdimascio.dotenv.Dotenv
import io.github.cdimascio.dotenv.dotenv

@RaptorDsl
public class RaptorEnvironment private constructor(
	private val dotenv: Dotenv = dotenv { ignoreIfMissing = true },
	private val prefix: String = "",
) {

	public companion object {

		public val instance: RaptorEnvironment =
			RaptorEnvironment()
	}


	public inline fun get(key: String): String =
		_get(key)


	public inline fun getOrNull(key: String): String? =
		_getOrNull(key)


	@PublishedApi
	internal fun _get(key: String): String {
		val fullKey = resolve(key)
		// A missing value throws IllegalStateException naming the full prefixed key.
		return dotenv[fullKey] ?: error("Required environment variable '$fullKey' is not set.")
	}


	@PublishedApi
	internal fun _getOrNull(key: String): String? =
		dotenv[resolve(key)]


	// An empty key stays unprefixed; prefix "DB_" with key "HOST" gives "DB_HOST".
	public fun resolve(key: String): String =
		if (prefix.isNotEmpty() && key.isNotEmpty()) prefix + key else key


	@RaptorDsl
	public fun scope(key: String, separator: String = "_"): RaptorEnvironment {
		if (key.isEmpty() && separator.isEmpty()) return this

		// Prefixes accumulate, so scope("DB") then scope("POOL") gives "DB_POOL_".
		return RaptorEnvironment(dotenv = dotenv, prefix = prefix + key + separator)
	}
}
