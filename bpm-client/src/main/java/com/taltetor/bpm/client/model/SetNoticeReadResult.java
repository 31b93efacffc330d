/*
 * Holds the reply to marking a notice read: a single text flag mapped by Jackson.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SetNoticeReadResult {

    /**
     * A string, not a boolean; the getter name getIsSuccess gives the JSON key "is_success".
     */
    private String isSuccess;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getIsSuccess() {
        return this.isSuccess;
    }

}
