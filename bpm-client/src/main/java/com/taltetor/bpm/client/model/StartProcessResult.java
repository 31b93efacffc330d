/*
 * Holds the reply to starting a process: the new instance id plus the process location and status,
 * all as plain strings mapped by Jackson.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class StartProcessResult {

    /**
     * Snake-case naming maps this field to "process_instance_id". It stays null if the reply lacks
     * that key.
     */
    private String processInstanceId;

    private String processLocation;

    /**
     * The status is kept as raw text with no validation here.
     */
    private String processStatus;

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getProcessLocation() {
        return processLocation;
    }

    public void setProcessLocation(String processLocation) {
        this.processLocation = processLocation;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

}
