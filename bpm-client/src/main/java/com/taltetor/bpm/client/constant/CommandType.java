/*
 * Lists the workflow command kinds. Each constant pairs the exact string placed in a request's
 * command type with a Chinese label. Only type() exposes a value, so callers such as the HTTP
 * process service always send the wire string and never the constant name.
 */
package com.taltetor.bpm.client.constant;

/**
 * 命令类型
 */
public enum CommandType {
    /**
     * 发起及提交
     */
    START_AND_SUBMIT("startandsubmit", "发起"),

    /**
     * 开始事件
     */
    START_EVENT("startEvent", "开始事件"),

    /**
     * 提交
     */
    SUBMIT("submit", "提交"),

    /**
     * 流程自动结束
     */
    AUTO_END("autoEnd", "自动结束"),

    /**
     * 结束事件
     */
    END_EVENT("endEvent", "结束事件"),

    /**
     * 转办
     */
    PENDING("pending", "转办"),

    /**
     * 等待结束
     */
    RECEIVED_END("receivedEnd", "等待结束"),

    /**
     * 跳过
     */
    SKIP_NODE("skipNode", "跳过"),

    /**
     * 加签
     */
    ENDORSEMENT("endorsement", "加签"),

    /**
     * 同意
     */
    ENDORSEMENT_APPROVE("endorsementApprove", "同意"),

    /**
     * 通用(同意处理，用该命令)
     */
    GENERAL("general", "同意"),

    /**
     * 追回
     */
    RECOVER("recover", "追回"),

    /**
     * 还回
     */
    RESOLVED("resolved", "还回"),

    /**
     * 退回
     * - 根据目标节点ID回退
     */
    ROLLBACK_TASK_BY_EXPRESSION("rollBackTaskByExpression", "退回"),

    /**
     * 退回
     * - 根据任务ID进行回退
     */
    ROLLBACK_TASK_BY_TASK_ID("rollBackTaskByTaskId", "退回"),

    /**
     * 暂存
     */
    TEMP_SAVE("tempSave", "暂存"),

    /**
     * 中断流程
     */
    TERMINATION_PROCESS("terminationProcess", "终止"),

    /**
     * 转交
     */
    TRANSFER("transfer", "转发");

    /**
     * The wire string is set once by the constructor; for example, GENERAL holds "general" and
     * TEMP_SAVE holds "tempSave".
     */
    private String type;
    /**
     * Labels repeat across constants: GENERAL and ENDORSEMENT_APPROVE both hold 同意, and both
     * rollback constants hold 退回, so a label alone cannot identify a constant.
     */
    private String group;

    CommandType(String type, String group) {
        this.type = type;
        this.group = group;
    }

    /**
     * Returns the wire string rather than name(), so ROLLBACK_TASK_BY_EXPRESSION yields
     * "rollBackTaskByExpression".
     */
    public String type() {
        return type;
    }
}
