/*
 * Empty IPlugin subtype that StatisticsPluginManager casts plugin type 6 to.
 */
package plugin;

import com.xxx.sdk.inter.IPlugin;

public interface StatisticsPlugin extends IPlugin {}
