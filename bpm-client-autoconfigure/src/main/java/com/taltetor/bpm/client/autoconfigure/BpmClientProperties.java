/*
 * Holds the bpm.client.* settings that Spring Boot binds from the environment. Relaxed binding
 * maps keys such as "bpm.client.app-id" or "bpm.client.wfc-url-prefix" to the camel-case fields
 * through the setters. The fields have the same names and types as those of BpmClientConfig.
 */
package com.taltetor.bpm.client.autoconfigure;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The bpm.client.* properties. None has a default: a missing protocol stops startup, and a
 * timeout left at 0 keeps the client's own.
 */
@ConfigurationProperties(prefix = "bpm.client")
public class BpmClientProperties {

    private String appId;

    private String appSecret;

    private String env;

    /**
     * The auto-configuration test shows "http" accepted and "ftp" refusing startup, with a
     * BpmConfigException as the root cause.
     */
    private String protocol;

    private String wfcUrlPrefix;

    private String wfcUrlAssignPrefix;

    private String wfcUrlTaskPrefix;

    /**
     * A plain int: an absent key leaves 0, and a value that is not a whole number fails binding,
     * so the context does not start.
     */
    private int socketTimeout;

    private int connectTimeout;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getWfcUrlPrefix() {
        return wfcUrlPrefix;
    }

    public void setWfcUrlPrefix(String wfcUrlPrefix) {
        this.wfcUrlPrefix = wfcUrlPrefix;
    }

    public String getWfcUrlAssignPrefix() {
        return wfcUrlAssignPrefix;
    }

    public void setWfcUrlAssignPrefix(String wfcUrlAssignPrefix) {
        this.wfcUrlAssignPrefix = wfcUrlAssignPrefix;
    }

    public String getWfcUrlTaskPrefix() {
        return wfcUrlTaskPrefix;
    }

    public void setWfcUrlTaskPrefix(String wfcUrlTaskPrefix) {
        this.wfcUrlTaskPrefix = wfcUrlTaskPrefix;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}
