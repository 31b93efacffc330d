/*
 * Raw task record as the workflow server returns it. Snake-case naming splits only at capitals, so
 * taskinstanceId and processinstanceId map to "taskinstance_id" and "processinstance_id", unlike
 * the "task_instance_id" of the request models. defkey and bizkey keep their keys unchanged.
 */
package com.taltetor.bpm.client.model.wfcrawmodel;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class TaskResult {
    private String taskinstanceId;
    private String processinstanceId;
    private String nodeId;
    /**
     * May hold several users joined by commas: after one transfer and an endorse adding two ids,
     * the tests read three ids such as "bob,carol,dave".
     */
    private String userId;
    private String defkey;
    private String bizkey;

    public String getTaskinstanceId() {
        return taskinstanceId;
    }

    public void setTaskinstanceId(String taskinstanceId) {
        this.taskinstanceId = taskinstanceId;
    }

    public String getProcessinstanceId() {
        return processinstanceId;
    }

    public void setProcessinstanceId(String processinstanceId) {
        this.processinstanceId = processinstanceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDefkey() {
        return defkey;
    }

    public void setDefkey(String defkey) {
        this.defkey = defkey;
    }

    public String getBizkey() {
        return bizkey;
    }

    public void setBizkey(String bizkey) {
        this.bizkey = bizkey;
    }
}
