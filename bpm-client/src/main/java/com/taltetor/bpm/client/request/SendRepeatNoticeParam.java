/*
 * Request body for sending a notice about a task to one or more users, with a subject in up to
 * three languages. Snake-case naming gives "user_id_array", "send_user_id", "subject_en" and
 * "subject_ja".
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SendRepeatNoticeParam {
    /**
     * A single String, not a list. The service tests pass comma-joined ids such as "bob,carol",
     * and each user named gets a notice of its own, numbered in order (N1, then N2).
     */
    private String userIdArray;
    private String processInstanceId;
    private String taskInstanceId;
    private String sendUserId;
    private String subject;
    private String subjectEn;
    /**
     * One overload of sendRepeatNotice takes no Japanese subject; both forms succeed in the tests.
     */
    private String subjectJa;

    public String getUserIdArray() {
        return userIdArray;
    }

    public void setUserIdArray(String userIdArray) {
        this.userIdArray = userIdArray;
    }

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

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectEn() {
        return subjectEn;
    }

    public void setSubjectEn(String subjectEn) {
        this.subjectEn = subjectEn;
    }

    public String getSubjectJa() {
        return subjectJa;
    }

    public void setSubjectJa(String subjectJa) {
        this.subjectJa = subjectJa;
    }
}
