/*
 * Model of one assignee: snake-case naming maps assigneeId to "assignee_id". Done-task entries in
 * the service tests list these.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Assignee {

    private String assigneeId;

    public String getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }
}
