/*
 * Request naming a process instance and a node, written as "process_instance_id" and "node_id",
 * plus free-form variables.
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class RunReceiveTaskParam {
    private String processInstanceId;
    private String nodeId;
    /**
     * Declared as Object, so Jackson writes whatever the runtime value holds; a Map, for example,
     * becomes a JSON object under "transient_variable".
     */
    private Object transientVariable;

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public Object getTransientVariable() {
        return transientVariable;
    }

    public void setTransientVariable(Object transientVariable) {
        this.transientVariable = transientVariable;
    }
}
