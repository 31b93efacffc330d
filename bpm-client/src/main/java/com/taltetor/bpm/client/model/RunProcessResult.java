/*
 * Holds the outcome of running a process step as Jackson-mapped fields. These give the business
 * key, the node reached with its MultiLang name, the process definition key, and the process
 * location and status as plain strings.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Snake-case naming maps businessKey to "business_key" and processDefinitionKey to
 * "process_definition_key". Absent keys leave their fields null.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class RunProcessResult {

    private String businessKey;

    private String nodeId;

    /**
     * The node name is a MultiLang value, while nodeId is a plain string.
     */
    private MultiLang nodeName;

    private String processDefinitionKey;

    private String processLocation;

    /**
     * The status is free text; no allowed values are checked here.
     */
    private String processStatus;


    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public MultiLang getNodeName() {
        return nodeName;
    }

    public void setNodeName(MultiLang nodeName) {
        this.nodeName = nodeName;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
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
