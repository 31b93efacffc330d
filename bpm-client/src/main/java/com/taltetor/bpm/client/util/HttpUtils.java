/*
 * Wraps any request object in a signed envelope. The object is serialized to JSON, and an MD5 hex
 * digest is taken over the app secret, a second-resolution timestamp and that JSON. The digest
 * then goes, with the app id, tenant id and timestamp, into an outer JSON map.
 */
package com.taltetor.bpm.client.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * http工具类
 *
 */
public class HttpUtils {
    private HttpUtils() {
    }

    /**
     * Passes its arguments straight through to createRequest unchanged.
     */
    public static String generateRequestBodyString(String tenantId, String appId, String appSecret, Object requestBody) {
        return HttpUtils.createRequest(tenantId, appId, appSecret, requestBody);
    }




    /**
     * 创建请求，包含签名
     */
    public static String createRequest(String tenantId, String appId, String appSecret, Object requestParam) {
        Timestamp timestamp = TimeUtils.getCurrentTime();
        String timestampStr = TimeUtils.formatTimestampShort(timestamp);
        String bizParams = JsonUtils.toJsonString(requestParam);
        // The sign covers the exact timestampStr and bizParams strings that are put into the map,
        // so a receiver holding the secret can recompute it from the message.
        String sign = generateSign(appSecret, timestampStr, bizParams);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("app_id", appId);
        requestMap.put("timestamp", timestampStr);
        requestMap.put("biz_params", bizParams);
        requestMap.put("sign", sign);
        requestMap.put("tenant_id", tenantId);
        return JsonUtils.toJsonString(requestMap);
    }

    private static String generateSign(String appSecret, String timestamp, String bizParams) {

        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String str = appSecret + timestamp + bizParams;
            md5.update(str.getBytes(StandardCharsets.UTF_8));
            byte[] hash = md5.digest();
            for (int i = 0; i < hash.length; i++) {
                // Pads single-digit bytes: 0x0A gives "a" and becomes "0a". Masking turns byte -1
                // into 255, giving "ff", so the sign is 32 lowercase hex characters.
                if ((0xff & hash[i]) < 0x10) {
                    sb.append("0" + Integer.toHexString(0xFF & hash[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
        }

        return sb.toString();
    }
}
