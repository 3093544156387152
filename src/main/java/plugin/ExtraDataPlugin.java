/*
 * Empty IPlugin subtype that ExtraDataPluginManager casts plugin type 5 to.
 */
package plugin;

import com.xxx.sdk.inter.IPlugin;

public interface ExtraDataPlugin extends IPlugin {}
