package com.taltetor.bpm.client.config;

import java.util.Properties;

/**
 * Bpm client config.
 */
public class HostConfig {

    /**
     * Base path for every request HttpBpmProcessService sends, unless the client env is "custom".
     */
    private String wfcUrlPrefix;

    private String wfcAssignUrlPrefix;

    private String wfcTaskUrlPrefix;

    /**
     * Load.
     *
     * @param properties the properties
     */
    public void load(Properties properties) {
        // A missing key leaves the field null rather than keeping an earlier value. Calling load
        // again with fewer keys therefore clears settings.
        wfcUrlPrefix = properties.getProperty("wfc.url.prefix");
        wfcAssignUrlPrefix = properties.getProperty("wfc.url.assign.prefix");
        wfcTaskUrlPrefix = properties.getProperty("wfc.url.task.prefix");
    }

    /**
     * Gets wfc url prefix.
     *
     * @return the wfc url prefix
     */
    public String getWfcUrlPrefix() {
        return wfcUrlPrefix;
    }

    /**
     * Gets wfc assign url prefix.
     *
     * @return the wfc assign url prefix
     */
    public String getWfcAssignUrlPrefix() {
        return wfcAssignUrlPrefix;
    }

    /**
     * Gets wfc task url prefix.
     *
     * @return the wfc task url prefix
     */
    public String getWfcTaskUrlPrefix() {
        return wfcTaskUrlPrefix;
    }
}
