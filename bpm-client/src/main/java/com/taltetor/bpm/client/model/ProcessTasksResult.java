package com.taltetor.bpm.client.model;

import com.taltetor.bpm.client.model.wfcrawmodel.Agent;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

/**
 * 待我审批+我审批的
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ProcessTasksResult {

    /**
     * Finished tasks. This stays null, not empty, when the JSON has no "done_list" key.
     */
    private List<DoneProcess> doneList;

    private List<TodoProcess> todoList;

    public List<DoneProcess> getDoneList() {
        return doneList;
    }

    public void setDoneList(List<DoneProcess> doneList) {
        this.doneList = doneList;
    }

    public List<TodoProcess> getTodoList() {
        return todoList;
    }

    public void setTodoList(List<TodoProcess> todoList) {
        this.todoList = todoList;
    }

    /**
     * One handled task. The command fields record what action was taken, and the time fields
     * record when.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    public static class DoneProcess {

        /**
         * The raw agent id and the Agent object come from separate JSON keys ("agent_id" and
         * "agent"), so one can be present without the other.
         */
        private String agentId;
        private Agent agent;
        /**
         * Two setters write this field. setAssigneeList binds the key "assignee_list" and
         * setAssigneeIdList binds "assignee_id_list". If both keys appear, whichever Jackson reads
         * last wins. Output is written only under "assignee_list", because only getAssigneeList is
         * a getter.
         */
        private List<Assignee> assigneeList;
        private String commandType;
        private MultiLang commandName;
        private String commandMessage;
        /**
         * Both times are kept as unparsed strings; no format is enforced here.
         */
        private String createTime;
        private String endTime;
        /**
         * A boxed Boolean, so it is null when the key is absent. Unboxing it straight into a
         * boolean would then throw NullPointerException.
         */
        private Boolean draft;
        private String nodeId;
        private MultiLang nodeName;
        /**
         * taskComment and approvalComments are separate JSON keys ("task_comment" and
         * "approval_comments") and are stored side by side, neither taking precedence.
         */
        private String taskComment;
        private String taskInstanceId;
        /**
         * Unlike createTime and endTime, this is a MultiLang value rather than a plain string.
         */
        private MultiLang sinceTime;
        private String approvalComments;
        /**
         * Attachments are kept as bare strings, one per entry, with no structure imposed here.
         */
        private List<String> attachments;

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public MultiLang getSinceTime() {
            return sinceTime;
        }

        public void setSinceTime(MultiLang sinceTime) {
            this.sinceTime = sinceTime;
        }

        public void setAssigneeList(List<Assignee> assigneeList) {
            this.assigneeList = assigneeList;
        }

        public String getTaskComment() {
            return taskComment;
        }

        public void setTaskComment(String taskComment) {
            this.taskComment = taskComment;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public List<Assignee> getAssigneeList() {
            return assigneeList;
        }

        /**
         * This setter has the same effect as setAssigneeList; only the JSON key it answers to
         * differs.
         */
        public void setAssigneeIdList(List<Assignee> assigneeList) {
            this.assigneeList = assigneeList;
        }

        public String getCommandType() {
            return commandType;
        }

        public void setCommandType(String commandType) {
            this.commandType = commandType;
        }

        public MultiLang getCommandName() {
            return commandName;
        }

        public void setCommandName(MultiLang commandName) {
            this.commandName = commandName;
        }

        public String getCommandMessage() {
            return commandMessage;
        }

        public void setCommandMessage(String commandMessage) {
            this.commandMessage = commandMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Boolean getDraft() {
            return draft;
        }

        public void setDraft(Boolean draft) {
            this.draft = draft;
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

        public String getTaskInstanceId() {
            return taskInstanceId;
        }

        public void setTaskInstanceId(String taskInstanceId) {
            this.taskInstanceId = taskInstanceId;
        }

        public String getApprovalComments() {
            return approvalComments;
        }

        public void setApprovalComments(String approvalComments) {
            this.approvalComments = approvalComments;
        }

        public List<String> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<String> attachments) {
            this.attachments = attachments;
        }
    }

    /**
     * One pending task. It has the same core fields as DoneProcess, but no agent, comment or
     * attachment fields.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    public static class TodoProcess {
        /**
         * Unlike DoneProcess, this has a single setter, so only the "assignee_list" key fills it.
         */
        private List<Assignee> assigneeList;
        private String commandType;
        private MultiLang commandName;
        private String commandMessage;
        private String createTime;
        /**
         * Present on pending tasks too; it is null when the JSON omits it.
         */
        private String endTime;
        /**
         * A boxed Boolean that may be null when absent, just as in DoneProcess.
         */
        private Boolean draft;
        private String nodeId;
        private MultiLang nodeName;
        private String taskInstanceId;
        /**
         * A MultiLang value, as in DoneProcess, while the other times are plain strings.
         */
        private MultiLang sinceTime;

        public MultiLang getSinceTime() {
            return sinceTime;
        }

        public void setSinceTime(MultiLang sinceTime) {
            this.sinceTime = sinceTime;
        }

        public List<Assignee> getAssigneeList() {
            return assigneeList;
        }

        public void setAssigneeList(List<Assignee> assigneeList) {
            this.assigneeList = assigneeList;
        }

        public String getCommandType() {
            return commandType;
        }

        public void setCommandType(String commandType) {
            this.commandType = commandType;
        }

        public MultiLang getCommandName() {
            return commandName;
        }

        public void setCommandName(MultiLang commandName) {
            this.commandName = commandName;
        }

        public String getCommandMessage() {
            return commandMessage;
        }

        public void setCommandMessage(String commandMessage) {
            this.commandMessage = commandMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Boolean getDraft() {
            return draft;
        }

        public void setDraft(Boolean draft) {
            this.draft = draft;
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

        public String getTaskInstanceId() {
            return taskInstanceId;
        }

        public void setTaskInstanceId(String taskInstanceId) {
            this.taskInstanceId = taskInstanceId;
        }
    }
}
