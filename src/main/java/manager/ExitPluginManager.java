/*
 * Lazily created singleton that fetches plugin type 4 from PluginFactory as an ExitPlugin and
 * keeps it; getInstance is unsynchronized, so first use must come from one thread.
 */
package manager;

import com.xxx.sdk.base.PluginFactory;

import plugin.ExitPlugin;

public class ExitPluginManager {
	private static ExitPluginManager instance;
	private ExitPlugin exitPlugin;

	public static ExitPluginManager getInstance() {
		if (instance == null) {
			instance = new ExitPluginManager();
		}
		return instance;
	}

	private ExitPluginManager() {
	}

	public void initExitPlugin() {
		exitPlugin = (ExitPlugin) PluginFactory.getInstance().initPlugin(4);
	}

}
