/*
 * Empty IPlugin subtype that ReportPluginManager casts plugin type 3 to.
 */
package plugin;

import com.xxx.sdk.inter.IPlugin;

public interface ReportPlugin extends IPlugin {}
