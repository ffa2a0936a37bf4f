// Stand-in for Bukkit's JavaPlugin: its config is the saved config.yml over the bundled one.
package org.bukkit.plugin.java

import org.bukkit.Server
import org.bukkit.command.*
import org.bukkit.configuration.file.FileConfiguration
import java.io.File
import java.util.logging.Logger

open class JavaPlugin {
	lateinit var server: Server
	lateinit var name: String
	val logger get() = Logger.getLogger(name)
	private var config: FileConfiguration? = null
	private val file get() = File("plugins/$name/config.yml")
	/**
	 * A missing bundled config.yml throws here, whereas Bukkit then loads the saved file with no
	 * defaults.
	 */
	private val bundled get() = javaClass.getResource("/config.yml")!!

	fun getConfig() = config ?: reloadConfig()

	fun reloadConfig() = FileConfiguration().apply {
		bundled.openStream().use { load(it) }
		if (file.exists()) file.reader().use { load(it) }
		config = this
	}

	fun saveDefaultConfig() {
		if (!file.exists()) {
			file.parentFile.mkdirs()
			file.writeBytes(bundled.readBytes())
		}
	}

	open fun onEnable() {}

	open fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>) = false
}
