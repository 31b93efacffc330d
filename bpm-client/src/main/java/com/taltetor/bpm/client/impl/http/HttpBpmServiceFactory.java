/*
 * Builds one configured HTTP client from a BpmClientConfig and hands it to process services. init
 * must run first. It checks the env name, copies credentials, env, protocol and any non-zero
 * timeouts onto a new HttpBpmClient, then sets the client's URLs one of two ways. For "custom" it
 * takes three URL prefixes from the config; otherwise it fills the client's HostConfig from a
 * classpath properties file named after the env.
 */
package com.taltetor.bpm.client.impl.http;

import com.taltetor.bpm.client.BpmClientConfig;
import com.taltetor.bpm.client.BpmClientException;
import com.taltetor.bpm.client.BpmProcessService;
import com.taltetor.bpm.client.BpmServiceFactory;
import com.taltetor.bpm.client.config.HostConfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class HttpBpmServiceFactory implements BpmServiceFactory {

    private BpmClientConfig config;
    /**
     * Set only by init and null until then; every service that getBpmProcessService returns shares
     * this one instance.
     */
    private HttpBpmClient client;

    public HttpBpmServiceFactory(BpmClientConfig bpmClientConfig) {
        this.config = bpmClientConfig;
    }

    @Override
    public void init() {
        System.out.println("HttpBpmServiceFactory init! Config: " + config);
        checkEnv();
        client = new HttpBpmClient();
        client.setAppId(config.getAppId());
        client.setAppSecret(config.getAppSecret());
        client.setEnv(config.getEnv());
        client.setProtocol(config.getProtocol());
        // A timeout of zero counts as unset, so the client keeps whatever value it was created
        // with.
        if (config.getSocketTimeout() != 0) {
            client.setSocketTimeout(config.getSocketTimeout());
        }
        if (config.getConnectTimeout() != 0) {
            client.setConnectTimeout(config.getConnectTimeout());
        }
        // With env "custom" the three URL prefixes come straight from the config and no properties
        // file is read.
        if ("custom".equals(config.getEnv())) {
            client.setWfcUrlPrefix(config.getWfcUrlPrefix());
            client.setWfcUrlAssignPrefix(config.getWfcUrlAssignPrefix());
            client.setWfcUrlTaskPrefix(config.getWfcUrlTaskPrefix());
        } else {
            loadHostConfig(client.getHostConfig());
        }
    }

    private void loadHostConfig(HostConfig hostConfig) {
        Properties prop = new Properties();
        // The resource name is the env plus ".properties", so env "pri" reads "pri.properties". It
        // reads client.getEnv(), so setEnv must already have run.
        try (InputStream inputStream = getClass().getClassLoader().getResourceAsStream(client.getEnv() + ".properties")) {
            if (inputStream == null) {
                throw new FileNotFoundException(client.getEnv() + ".properties");
            }
            prop.load(inputStream);
            hostConfig.load(prop);
        } catch (IOException e) {
            System.out.println("cannot find config properties file!");
        }
    }

    @Override
    public void destroy() {
        System.out.println("HttpBpmServiceFactory destroy!");
    }

    @Override
    public BpmProcessService getBpmProcessService() {
        // Each call wraps the shared client in a new service object, so callers get separate
        // services over one connection setup.
        return new HttpBpmProcessService(client);
    }

    private void checkEnv() {
        Set<String> envs = new HashSet<>();
        envs.add("pri");
        envs.add("custom");
        // Only "pri" and "custom" pass; any other value, null included, throws before a client is
        // created.
        if (!envs.contains(config.getEnv())) {
            throw new BpmClientException("env must be test/qmtest/pre/tra/prd/pri/custom!");
        }
    }
}
