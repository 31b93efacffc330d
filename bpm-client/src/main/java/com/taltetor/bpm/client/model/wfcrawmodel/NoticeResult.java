/*
 * Holds one notice record, with plain getters and setters and no logic of its own. The snake-case
 * naming strategy turns each field name into a JSON key by putting an underscore before each
 * capital letter and lowercasing it, so sendUserId maps to send_user_id and subjectEn maps to
 * subject_en.
 */
package com.taltetor.bpm.client.model.wfcrawmodel;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class NoticeResult {
    private String sendUserId;
    private String subject;
    private String subjectEn;
    /**
     * isread, defkey, bizkey and agent have no capital letters, so their JSON keys are the field
     * names unchanged.
     */
    private String isread;
    private String defkey;
    private String processinstanceId;
    private String bizkey;
    private String agent;
    private String userId;
    private String taskinstanceId;

    public String getTaskinstanceId() {
        return taskinstanceId;
    }

    public void setTaskinstanceId(String taskinstanceId) {
        this.taskinstanceId = taskinstanceId;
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

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getDefkey() {
        return defkey;
    }

    public void setDefkey(String defkey) {
        this.defkey = defkey;
    }

    public String getProcessinstanceId() {
        return processinstanceId;
    }

    public void setProcessinstanceId(String processinstanceId) {
        this.processinstanceId = processinstanceId;
    }

    public String getBizkey() {
        return bizkey;
    }

    public void setBizkey(String bizkey) {
        this.bizkey = bizkey;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
