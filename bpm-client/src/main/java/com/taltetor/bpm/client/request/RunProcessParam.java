/*
 * Request body for acting on a workflow task. The class has no setters, so in code its fields are
 * filled through the nested Builder. Callers set whichever values a command needs on a Builder,
 * then call build to copy them into a new instance. Its getters expose the values under snake-case
 * JSON keys, so taskInstanceId becomes task_instance_id and rollBackNodeId becomes
 * roll_back_node_id. Any value never set stays null.
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * 流程审批参数
 *
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class RunProcessParam {
    /**
     * user task节点节点ID
     */
    private String taskInstanceId;
    /**
     * 流程流转动作ID
     */
    private String commandId;
    /**
     * 流程流转动作类型
     */
    private String commandType;
    /**
     * 审批人
     */
    private String assigneeId;
    /**
     * 意见内容
     */
    private String taskComment;
    /**
     * 代理人
     */
    private String agentId;
    /**
     * 流程的动态数据
     */
    private Object transientVariable;
    /**
     * 转交时目标用户
     */
    private String transferUserId;
    /**
     * 会签用户
     */
    private String endorsementUserIdList;

    /**
     * This name has a lowercase i, unlike the Builder's processInstanceId, so its JSON key is
     * processinstance_id, the same key NoticeResult uses.
     */
    private String processinstanceId;

    /**
     * 附件ID
     */
    private String attachmentId;

    /**
     * 发起退回时需要退回的task_instance_id
     */
    private String revokeTaskId;
    /**
     * 发起管理退回时需要退回的节点ID
     */
    private String rollBackNodeId;

    /**
     * builder
     */
    public static class Builder {
        /**
         * These mirror the outer fields; each stays null until its setter is called, and one
         * Builder can be reused to build several instances.
         */
        private String taskInstanceId;
        private String commandId;
        private String commandType;
        private String assigneeId;
        private String taskComment;
        private String agentId;
        private Object transientVariable;
        private String transferUserId;
        private String endorsementUserIdList;
        private String processInstanceId;
        private String revokeTaskId;
        private String attachmentId;
        private String rollBackNodeId;
        public Builder(){

        }

        /**
         * Each setter stores its argument and returns this same Builder so calls chain; calling
         * one setter twice keeps only the last value.
         */
        public Builder rollBackNodeId(String rollBackNodeId) {
            this.rollBackNodeId = rollBackNodeId;
            return this;
        }

        public Builder revokeTaskId(String revokeTaskId) {
            this.revokeTaskId = revokeTaskId;
            return this;
        }

        public Builder attachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
            return this;
        }

        public Builder taskInstanceId(String taskInstanceId) {
            this.taskInstanceId = taskInstanceId;
            return this;
        }

        public Builder commandId(String commandId) {
            this.commandId = commandId;
            return this;
        }

        public Builder commandType(String commandType) {
            this.commandType = commandType;
            return this;
        }

        public Builder assigneeId(String assigneeId) {
            this.assigneeId = assigneeId;
            return this;
        }

        public Builder taskComment(String taskComment) {
            this.taskComment = taskComment;
            return this;
        }

        public Builder agentId(String agentId) {
            this.agentId = agentId;
            return this;
        }

        public Builder transientVariable(Object transientVariable) {
            this.transientVariable = transientVariable;
            return this;
        }

        public Builder transferUserId(String transferUserId) {
            this.transferUserId = transferUserId;
            return this;
        }

        public Builder endorsementUserIdList(String endorsementUserIdList) {
            this.endorsementUserIdList = endorsementUserIdList;
            return this;
        }

        public Builder processInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
            return this;
        }

        /**
         * Copies every Builder field into a fresh instance, so later Builder changes do not affect
         * objects already built.
         */
        public RunProcessParam build(){
            RunProcessParam runProcessParam = new RunProcessParam();
            runProcessParam.taskInstanceId = this.taskInstanceId;
            runProcessParam.commandId = this.commandId;
            runProcessParam.commandType = this.commandType;
            runProcessParam.assigneeId = this.assigneeId;
            runProcessParam.taskComment = this.taskComment;
            runProcessParam.agentId = this.agentId;
            // Only the reference is assigned, so the built object and the Builder point at the
            // same transient variable object.
            runProcessParam.transientVariable = this.transientVariable;
            runProcessParam.transferUserId = this.transferUserId;
            runProcessParam.endorsementUserIdList = this.endorsementUserIdList;
            // This is the only field whose name differs between Builder and result:
            // processInstanceId is stored into processinstanceId, the name that the getter and the
            // JSON key use.
            runProcessParam.processinstanceId = this.processInstanceId;
            runProcessParam.attachmentId=this.attachmentId;
            runProcessParam.revokeTaskId=this.revokeTaskId;
            runProcessParam.rollBackNodeId = this.rollBackNodeId;
            return runProcessParam;
        }
    }

    /**
     * These are read-only accessors; with no setters, Builder.build is how code in this file gives
     * the fields their values.
     */
    public String getTaskInstanceId() {
        return taskInstanceId;
    }

    public String getCommandId() {
        return commandId;
    }

    public String getCommandType() {
        return commandType;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public String getTaskComment() {
        return taskComment;
    }

    public String getAgentId() {
        return agentId;
    }

    public Object getTransientVariable() {
        return transientVariable;
    }

    public String getTransferUserId() {
        return transferUserId;
    }

    public String getEndorsementUserIdList() {
        return endorsementUserIdList;
    }

    public String getProcessinstanceId() {
        return processinstanceId;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getRevokeTaskId() {
        return revokeTaskId;
    }

    public String getRollBackNodeId() {
        return rollBackNodeId;
    }
}
