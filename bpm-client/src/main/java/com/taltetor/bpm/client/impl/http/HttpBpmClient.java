/*
 * Sends one signed JSON POST per call to the workflow server and returns the raw answer body as a
 * String. Settings sit in plain fields set through the setters, and sendPostRequest reads appId,
 * appSecret, protocol and both timeouts on every call, so a later setter call affects the next
 * request. Each call opens and closes its own HttpClient. Non-2xx statuses and I/O failures both
 * become BpmClientException.
 */
package com.taltetor.bpm.client.impl.http;

import com.taltetor.bpm.client.BpmClient;
import com.taltetor.bpm.client.BpmClientException;
import com.taltetor.bpm.client.config.HostConfig;
import com.taltetor.bpm.client.util.HttpUtils;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Bpm client over HTTP: signs each request and posts it to the workflow server.
 */
public class HttpBpmClient implements BpmClient {

    private String appId;

    private String appSecret;

    private String env;

    private String protocol;

    /**
     * sendPostRequest reads none of the three prefixes; callers put host and path into its url
     * argument.
     */
    private String wfcUrlPrefix;

    private String wfcUrlAssignPrefix;

    private String wfcUrlTaskPrefix;

    /**
     * Milliseconds to wait for data, unless the config sets another value.
     */
    private int socketTimeout = 10000;

    /**
     * Milliseconds to wait for a connection, unless the config sets another value.
     */
    private int connectTimeout = 5000;

    /**
     * URL prefixes loaded from "&lt;env&gt;.properties" for every env but "custom".
     */
    private final HostConfig hostConfig = new HostConfig();

    /**
     * Posts the signed request and returns the body of the answer.
     *
     * @param tenantId the tenant
     * @param url      host and path, without the protocol
     * @param param    the business parameters
     * @return the answer's body
     */
    public String sendPostRequest(String tenantId, String url, Object param) {
        // The same JSON text, built from tenant, credentials and param, becomes the request entity
        // below.
        String body = HttpUtils.generateRequestBodyString(tenantId, appId, appSecret, param);
        HttpPost post = new HttpPost(protocol + "://" + url);
        // A new RequestConfig on each call picks up the current timeout fields.
        post.setConfig(RequestConfig.custom()
                .setSocketTimeout(socketTimeout)
                .setConnectTimeout(connectTimeout)
                .build());
        // APPLICATION_JSON carries charset UTF-8, so the body is encoded as UTF-8.
        post.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
        // Client and response are both closed when the block ends, also when it throws, so no
        // connection outlives the call.
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(post)) {
            int status = response.getStatusLine().getStatusCode();
            // Only 200 through 299 pass: 199 and 300 throw. A server error code inside a 2xx body
            // is left to the caller.
            if (status < 200 || status >= 300) {
                throw new BpmClientException("bpm server answered HTTP " + status + " for " + url);
            }
            // Decoded as UTF-8 unless the answer's Content-Type names another charset.
            return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new BpmClientException("bpm request to " + url + " failed", e);
        }
    }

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

    /**
     * Returns the same instance each time, not a copy.
     */
    public HostConfig getHostConfig() {
        return hostConfig;
    }
}
