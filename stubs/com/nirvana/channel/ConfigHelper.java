// Stand-in for the host framework: reads the channel's settings from config.properties.
package com.nirvana.channel;

import java.io.IOException;
import java.util.Properties;

public class ConfigHelper {
    private static final Properties config = new Properties();

    static {
        try {
            config.load(ConfigHelper.class.getResourceAsStream("/config.properties"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getConfig(String name) { return config.getProperty(name, ""); }
    public static String getChannelID() { return getConfig("channel_id"); }
}
