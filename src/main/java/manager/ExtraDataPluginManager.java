/*
 * Lazily created singleton that fetches plugin type 5 from PluginFactory as an ExtraDataPlugin and
 * keeps it; getInstance is unsynchronized, so first use must come from one thread.
 */
package manager;

import com.xxx.sdk.base.PluginFactory;

import plugin.ExtraDataPlugin;

public class ExtraDataPluginManager {
	private static ExtraDataPluginManager instance;
	private ExtraDataPlugin extraDataPlugin;

	public static ExtraDataPluginManager getInstance() {
		if (instance == null) {
			instance = new ExtraDataPluginManager();
		}
		return instance;
	}

	private ExtraDataPluginManager() {
	}

	public void initExtraDataPlugin() {
		extraDataPlugin = (ExtraDataPlugin) PluginFactory.getInstance()
				.initPlugin(5);
	}
}
