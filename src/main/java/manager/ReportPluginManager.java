/*
 * Lazily created singleton that fetches plugin type 3 from PluginFactory as a ReportPlugin and
 * keeps it; getInstance is unsynchronized, so first use must come from one thread.
 */
package manager;

import com.xxx.sdk.base.PluginFactory;

import plugin.ReportPlugin;

public class ReportPluginManager {
	private static ReportPluginManager instance;
	private ReportPlugin reportPlugin;

	public static ReportPluginManager getInstance() {
		if (instance == null) {
			instance = new ReportPluginManager();
		}
		return instance;
	}

	private ReportPluginManager() {
	}

	public void initReportPlugin() {
		reportPlugin = (ReportPlugin) PluginFactory.getInstance().initPlugin(3);
	}

}
