/*
 * Identifies what a share link is wanted for. It is either a task, given by its task and process
 * instance ids, or a notice, given by noticeId alone, as the service tests do. Snake-case naming
 * writes these as "task_instance_id", "process_instance_id" and "notice_id".
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class GetShareUrlParam {
    private String taskInstanceId;
    private String processInstanceId;
    private String noticeId;
    private String userId;
    /**
     * The tenant travels in this body as "tenant_id"; no field is checked here.
     */
    private String tenantId;

    public String getTaskInstanceId() {
        return taskInstanceId;
    }

    public void setTaskInstanceId(String taskInstanceId) {
        this.taskInstanceId = taskInstanceId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
