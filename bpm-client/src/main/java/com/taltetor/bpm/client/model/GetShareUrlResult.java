/*
 * Holds the result of a share-URL lookup as plain strings that Jackson maps to and from JSON. The
 * fields carry the URL and view URL, the form URL and form-match flag, and the ids of the business
 * item, node, process definition, instance, task and notice they refer to.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Snake-case naming turns each Java property into a JSON key, e.g. bizKey becomes "biz_key" and
 * processDefinitionKey becomes "process_definition_key". Any key missing from the input leaves its
 * field null.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class GetShareUrlResult {

    private String url;

    private String agent;

    private String bizKey;

    private String nodeId;

    private String processDefinitionKey;

    private String processDefinitionId;

    private String processInstanceId;

    private String taskInstanceId;

    /**
     * Held as text rather than a boolean, so callers compare string values. The getter name
     * getIsSameForm gives the JSON key "is_same_form".
     */
    private String isSameForm;

    private String formUrl;

    /**
     * Free-form text; no set of allowed values is checked here.
     */
    private String type;

    /**
     * Only a notice id is stored here; the notice content is not.
     */
    private String noticeId;

    /**
     * Kept separate from url and formUrl; nothing here derives one URL from another.
     */
    private String viewUrl;

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAgent() {
        return this.agent;
    }

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public String getIsSameForm() {
        return isSameForm;
    }

    public void setIsSameForm(String isSameForm) {
        this.isSameForm = isSameForm;
    }

    public String getTaskInstanceId() {
        return taskInstanceId;
    }

    public void setTaskInstanceId(String taskInstanceId) {
        this.taskInstanceId = taskInstanceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

}
