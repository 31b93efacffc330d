/*
 * Request body for starting a process instance. It is filled in through the nested Builder, since
 * the class itself has no setters. The Builder collects the initiator, the definition key or id,
 * the business key, the business info and the extra data. build copies them into a new object
 * whose getters expose them under snake-case JSON keys such as initiator_id and
 * process_definition_key. Any value not set on the Builder stays null.
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * 启动流程参数
 *
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class StartProcessParam {
    /**
     * 流程发起人id
     */
    private String initiatorId;
    /**
     * 流程定义key
     */
    private String processDefinitionKey;
    /**
     * 传入流程的业务唯一标识
     */
    private String businessKey;
    /**
     * 流程启动时传入的、流程模块需要使用的业务数据
     */
    private Object transientVariable;
    /**
     * 业务参数 Json 字符串
     */
    private String bizInfo;
    /**
     * 会签用户
     */
    private String endorsementUserIdList;

    /**
     * Uses the key process_definition_id, which is separate from process_definition_key; the
     * Builder sets each one independently.
     */
    private String processDefinitionId;

    /**
     * builder
     */
    public static class Builder {
        private String initiatorId;
        private String processDefinitionKey;
        private String businessKey;
        private Object transientVariable;
        private String bizInfo;
        private String endorsementUserIdList;
        private String processDefinitionId;

        /**
         * Starts with every field null; each setter below stores one value and returns this
         * Builder so calls chain.
         */
        public Builder() {
        }

        public Builder initiatorId(String initiatorId) {
            this.initiatorId = initiatorId;
            return this;
        }

        public Builder processDefinitionKey(String processDefinitionKey) {
            this.processDefinitionKey = processDefinitionKey;
            return this;
        }

        public Builder businessKey(String businessKey) {
            this.businessKey = businessKey;
            return this;
        }

        public Builder transientVariable(Object transientVariable) {
            this.transientVariable = transientVariable;
            return this;
        }

        public Builder endorsementUserIdList(String endorsementUserIdList) {
            this.endorsementUserIdList = endorsementUserIdList;
            return this;
        }

        public Builder bizInfo(String bizInfo) {
            this.bizInfo = bizInfo;
            return this;
        }

        public Builder processDefinitionId(String processDefinitionId) {
            this.processDefinitionId = processDefinitionId;
            return this;
        }

        /**
         * Creates a new instance on each call and copies all seven fields, so later Builder
         * changes do not alter objects already built, though transientVariable still refers to the
         * same object in both.
         */
        public StartProcessParam build() {
            StartProcessParam startProcessParam = new StartProcessParam();
            startProcessParam.initiatorId = this.initiatorId;
            startProcessParam.processDefinitionKey = this.processDefinitionKey;
            startProcessParam.businessKey = this.businessKey;
            startProcessParam.transientVariable = this.transientVariable;
            startProcessParam.endorsementUserIdList = this.endorsementUserIdList;
            // bizInfo is a String holding JSON, so it is written as one quoted string value with
            // its inner quotes escaped, not as a nested object.
            startProcessParam.bizInfo = this.bizInfo;
            startProcessParam.processDefinitionId = this.processDefinitionId;
            return startProcessParam;
        }
    }

    public String getInitiatorId() {
        return this.initiatorId;
    }

    public String getProcessDefinitionKey() {
        return this.processDefinitionKey;
    }

    public String getBusinessKey() {
        return this.businessKey;
    }

    public Object getTransientVariable() {
        return this.transientVariable;
    }

    public String getEndorsementUserIdList() {
        return endorsementUserIdList;
    }

    public String getBizInfo() {
        return bizInfo;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }
}
