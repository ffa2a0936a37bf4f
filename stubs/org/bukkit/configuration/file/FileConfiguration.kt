// Stand-in for Bukkit's FileConfiguration: flat "Key: value" YAML, read as properties.
package org.bukkit.configuration.file

class FileConfiguration : java.util.Properties() {
	fun options() = this

	fun copyDefaults(value: Boolean) = this

	fun getBoolean(path: String) = getProperty(path).toBoolean()

	/**
	 * A missing key throws here, unlike Bukkit's 0.
	 */
	fun getInt(path: String) = getProperty(path).toInt()

	fun set(path: String, value: Any) = setProperty(path, "$value")
}
