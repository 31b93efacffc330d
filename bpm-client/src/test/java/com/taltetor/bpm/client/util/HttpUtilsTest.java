/*
 * Checks the JSON envelope that HttpUtils.createRequest builds: the app and tenant ids as given,
 * the parameters as a JSON string in biz_params with snake_case keys, a 14-digit timestamp, and a
 * sign equal to the lowercase hex MD5 of secret, timestamp and biz_params.
 */
package com.taltetor.bpm.client.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.taltetor.bpm.client.request.GetAuthParam;
import org.junit.jupiter.api.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpUtilsTest {

    @Test
    void envelopeIsSignedWithMd5OfSecretTimestampAndBizParams() throws Exception {
        GetAuthParam param = new GetAuthParam();
        // A non-ASCII user id shows that biz_params keeps the characters unescaped and that the
        // sign matches only over their UTF-8 bytes.
        param.setUserId("山田");

        String body = HttpUtils.createRequest("tenant-1", "app-1", "secret-1", param);
        Map<String, String> envelope = JsonUtils.parseObject(body, new TypeReference<Map<String, String>>() {
        });

        assertEquals("app-1", envelope.get("app_id"));
        assertEquals("tenant-1", envelope.get("tenant_id"));
        assertEquals("{\"user_id\":\"山田\"}", envelope.get("biz_params"));
        assertTrue(envelope.get("timestamp").matches("\\d{14}"));
        byte[] digest = MessageDigest.getInstance("MD5").digest(
                ("secret-1" + envelope.get("timestamp") + envelope.get("biz_params")).getBytes(StandardCharsets.UTF_8));
        // %032x pads with leading zeros, which BigInteger would otherwise drop, so the result
        // always has 32 hex digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), envelope.get("sign"));
    }
}
