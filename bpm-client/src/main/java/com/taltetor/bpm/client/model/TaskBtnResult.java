/*
 * Holds the actions available on a task and the nodes it can be returned to, as two Jackson-mapped
 * lists of nested rows. Each nested class uses snake-case keys of its own.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.List;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class TaskBtnResult {

    /**
     * Actions offered for the task. This stays null if the key "command_list" is absent.
     */
    private List<TaskCommand> commandList;

    /**
     * Nodes that can be recovered to. This list is filled from the JSON key "recover_node_list".
     */
    private List<recoverNode> recoverNodeList;

    public void setCommandList(List<TaskCommand> commandList) {
        this.commandList = commandList;
    }

    public List<TaskCommand> getCommandList() {
        return this.commandList;
    }

    public List<recoverNode> getRecoverNodeList() {
        return recoverNodeList;
    }

    public void setRecoverNodeList(List<recoverNode> recoverNodeList) {
        this.recoverNodeList = recoverNodeList;
    }

    /**
     * One action, held as an id and a type as strings plus a MultiLang display name.
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    public static class TaskCommand {

        /**
         * The id and the type come from separate keys ("command_id" and "command_type"); nothing
         * here links one to the other.
         */
        private String commandId;

        private MultiLang commandName;

        private String commandType;

        public String getCommandId() {
            return commandId;
        }

        public void setCommandId(String commandId) {
            this.commandId = commandId;
        }

        public MultiLang getCommandName() {
            return commandName;
        }

        public void setCommandName(MultiLang commandName) {
            this.commandName = commandName;
        }

        public String getCommandType() {
            return commandType;
        }

        public void setCommandType(String commandType) {
            this.commandType = commandType;
        }

    }

    /**
     * One recoverable node, held as an id plus a MultiLang name. The lowercase class name does not
     * change its JSON keys, which are "node_id" and "node_name".
     */
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    public static class recoverNode {

        private String nodeId;

        private MultiLang nodeName;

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
    }

}
