/*
 * Converts between JSON text and objects through one shared Jackson mapper, turning Jackson's
 * processing errors into BpmClientException with the cause kept. None of the methods declares a
 * throws clause, so that exception is unchecked.
 */
package com.taltetor.bpm.client.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taltetor.bpm.client.BpmClientException;

/**
 * json工具类
 */
public class JsonUtils {
    /**
     * Shared by every call; keys that a model does not hold are ignored.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonUtils() {
    }

    public static String toJsonString(Object object) {
        try {
            return OBJECT_MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new BpmClientException("cannot write json", e);
        }
    }

    /**
     * For generic targets such as Response<TaskResult>, whose type argument a Class cannot carry;
     * the error message includes the whole input text.
     */
    public static <T> T parseObject(String json, TypeReference<T> typeReference) {
        try {
            return OBJECT_MAPPER.readValue(json, typeReference);
        } catch (JsonProcessingException e) {
            throw new BpmClientException("cannot read json: " + json, e);
        }
    }

    /**
     * For plain classes. Keys absent from the text leave fields at their Java defaults, so a
     * Response without "code" reads as 0.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return OBJECT_MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new BpmClientException("cannot read json: " + json, e);
        }
    }
}
