/*
 * Lazily created singleton that fetches plugin type 6 from PluginFactory as a StatisticsPlugin and
 * keeps it; getInstance is unsynchronized, so first use must come from one thread.
 */
package manager;

import com.xxx.sdk.base.PluginFactory;

import plugin.StatisticsPlugin;

public class StatisticsPluginManager {
	private static StatisticsPluginManager instance;
	private StatisticsPlugin statisticsPlugin;

	public static StatisticsPluginManager getInstance() {
		if (instance == null) {
			instance = new StatisticsPluginManager();
		}
		return instance;
	}

	private StatisticsPluginManager() {
	}

	public void initStatisticsPlugin() {
		statisticsPlugin = (StatisticsPlugin) PluginFactory.getInstance()
				.initPlugin(6);
	}
}
