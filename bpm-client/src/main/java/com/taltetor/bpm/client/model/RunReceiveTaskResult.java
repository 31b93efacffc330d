/*
 * Holds the outcome of running a receive task, using the same fields, types and JSON keys as
 * RunProcessResult. The two classes are separate types, though, so a value of one cannot be passed
 * where the other is expected.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * Snake-case naming gives keys such as "business_key", "node_id" and "process_status". Any key
 * missing from the input leaves its field null.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class RunReceiveTaskResult {

    private String businessKey;

    private String nodeId;

    /**
     * The only non-string field; the node name is held as MultiLang.
     */
    private MultiLang nodeName;

    private String processDefinitionKey;

    private String processLocation;

    /**
     * The status is kept as raw text with no validation.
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
