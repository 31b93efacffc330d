/*
 * Holds the reply to a subject update as a single text field mapped by Jackson.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UpdateSubjectResult {
    /**
     * The field is package-private, but Jackson binds it through setFail and getFail under the key
     * "fail".
     */
    String fail;

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }
}
