/*
 * Empty IPlugin subtype that ExitPluginManager casts plugin type 4 to.
 */
package plugin;

import com.xxx.sdk.inter.IPlugin;

public interface ExitPlugin extends IPlugin {}
