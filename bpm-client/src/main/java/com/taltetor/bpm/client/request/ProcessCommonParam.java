/*
 * Request body with process, task and user ids and a sort order. Snake-case naming writes them as
 * "process_instance_id", "task_instance_id", "user_id" and "time_sort". Each field is a plain
 * String that may stay null; nothing here checks or links them.
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ProcessCommonParam {
    private String processInstanceId;
    private String taskInstanceId;
    private String userId;
    /**
     * Any String, null included, is accepted here.
     */
    private String timeSort;

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getTaskInstanceId() {
        return taskInstanceId;
    }

    public void setTaskInstanceId(String taskInstanceId) {
        this.taskInstanceId = taskInstanceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimeSort() {
        return timeSort;
    }

    public void setTimeSort(String timeSort) {
        this.timeSort = timeSort;
    }
}
