package com.xxx.sdk.inter;

/** What every platform plugin is; PluginFactory creates them by class name. */
public interface IPlugin {}
