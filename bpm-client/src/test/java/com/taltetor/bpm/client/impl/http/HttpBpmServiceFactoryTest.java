/*
 * Checks that HttpBpmServiceFactory refuses a config whose env is null, "prd" or "CUSTOM" by
 * throwing BpmClientException, with the protocol set to http.
 */
package com.taltetor.bpm.client.impl.http;

import com.taltetor.bpm.client.BpmClientConfig;
import com.taltetor.bpm.client.BpmClientException;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.NullSource;
import org.junit.jupiter.params.provider.ValueSource;

import static org.junit.jupiter.api.Assertions.assertThrows;

class HttpBpmServiceFactoryTest {

    @ParameterizedTest
    @NullSource
    @ValueSource(strings = {"prd", "CUSTOM"})
    void envOtherThanPriOrCustomIsRefused(String env) {
        BpmClientConfig config = new BpmClientConfig();
        config.setEnv(env);
        config.setProtocol("http");

        // The lambda covers both construction and init, so the test passes whichever of the two
        // throws.
        assertThrows(BpmClientException.class, () -> new HttpBpmServiceFactory(config).init());
    }
}
