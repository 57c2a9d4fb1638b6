/*
 * Keeps app-wide settings in one eagerly built instance. The constructor sets defaults;
 * fetchConfig asks ConfigApi for the server copy, and ConfigCallback then overwrites host,
 * adVersion and startupImages through their package-visible fields.
 */
package com.gx.tjsq.util;

import com.gx.tjsq.api.ConfigApi;

public class AppConfig
{
    private ConfigApi api;
    String host;
    int adVersion;
    String startupImages[];
    private static AppConfig instance = new AppConfig();

    private AppConfig()
    {
        host = "http://app.example";
        adVersion = 1;
        startupImages = new String[5];
    }

    public static AppConfig getInstance()
    {
        return instance;
    }

    public String getHost()
    {
        return host;
    }

    public String[] getStartupImages()
    {
        return startupImages;
    }

    public void fetchConfig()
    {
        api = new ConfigApi();
        api.loadConfig(new ConfigCallback(this));
    }

}
