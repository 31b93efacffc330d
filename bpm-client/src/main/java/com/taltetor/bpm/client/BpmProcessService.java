package com.taltetor.bpm.client;

import com.taltetor.bpm.client.model.GetAuthResult;
import com.taltetor.bpm.client.model.GetShareUrlResult;
import com.taltetor.bpm.client.model.ProcessTasksResult;
import com.taltetor.bpm.client.model.Response;
import com.taltetor.bpm.client.model.RunProcessResult;
import com.taltetor.bpm.client.model.RunReceiveTaskResult;
import com.taltetor.bpm.client.model.SendRepeatNoticeResult;
import com.taltetor.bpm.client.model.SetNoticeReadResult;
import com.taltetor.bpm.client.model.StartProcessResult;
import com.taltetor.bpm.client.model.TaskBtnResult;
import com.taltetor.bpm.client.model.wfcrawmodel.NoticeResult;
import com.taltetor.bpm.client.model.wfcrawmodel.TaskResult;
import com.taltetor.bpm.client.model.wfcrawmodel.TimeSort;
import com.taltetor.bpm.client.request.AbstractTransientVariable;
import com.taltetor.bpm.client.request.RunProcessParam;
import com.taltetor.bpm.client.request.StartProcessParam;

/**
 * Process operations against the workflow server. Every method takes the tenant ID as its first
 * argument and returns a Response typed to that operation's result. The task commands (general,
 * rollback, transfer, endorse, tempSave, terminate) differ only in command type and one or two
 * extra fields. Each of them is a shorthand for runProcess with a prepared RunProcessParam.
 */
public interface BpmProcessService {
    /**
     * 发起流程
     *
     * @param tenantId    租户
     * @param startParams 启动参数
     * @return 响应
     */
    Response<StartProcessResult> startProcess(String tenantId, StartProcessParam startParams);

    /**
     * Shorthand for startProcess with a parameter object. It fills only the initiator, process
     * definition key, business key and transient variables. Any other StartProcessParam field
     * keeps the builder's default, so use the two-argument form when more fields are needed.
     */
    Response<StartProcessResult> startProcess(String tenantId, String initiatorId, String processDefinitionKey, String businessKey,
                                              AbstractTransientVariable transientVariable);

    /**
     * 同意
     *
     * @param tenantId          租户
     * @param cmdId             命令ID
     * @param taskInstId        当前任务实例ID
     * @param taskAssignee      任务分配人
     * @param description       审批意见
     * @param transientVariable 执行命令的参数
     * @param agent             代理人
     * @return 结果响应
     */
    Response<RunProcessResult> general(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                       String description, AbstractTransientVariable transientVariable, String agent);

    /**
     * 退回
     *
     * @param tenantId          租户
     * @param cmdId             命令ID
     * @param taskInstId        当前任务实例ID
     * @param taskAssignee      任务分配人
     * @param description       审批意见
     * @param transientVariable 执行命令的参数
     * @param rollbackNodeId    回退到的节点的ID
     * @param agent             代理人
     * @return 结果响应
     */
    Response<RunProcessResult> rollback(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                        String description, AbstractTransientVariable transientVariable, String rollbackNodeId, String agent);

    /**
     * 转交
     *
     * @param tenantId          租户
     * @param cmdId             命令ID
     * @param taskInstId        当前任务实例ID
     * @param taskAssignee      任务分配人
     * @param description       审批意见
     * @param transientVariable 执行命令的参数
     * @param transferUserId    转交接收人
     * @param agent             代理人
     * @return 结果响应
     */
    Response<RunProcessResult> transfer(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                        String description, AbstractTransientVariable transientVariable, String transferUserId, String agent);

    /**
     * Endorse (add signers to) the task. userIds is a single string, not a list, and is passed
     * through unchanged as the endorsement user list. This client does not split, trim or
     * deduplicate it, so it must already be in the form the server accepts.
     */
    Response<RunProcessResult> endorse(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                       String description, AbstractTransientVariable transientVariable, String userIds, String agent);

    /**
     * Temporary save of the task. It takes the same arguments as general but sends the temp-save
     * command type, so callers cannot tell the two apart by their parameters alone.
     */
    Response<RunProcessResult> tempSave(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                        String description, AbstractTransientVariable transientVariable, String agent);

    /**
     * Terminate the process as a task command. It needs a task instance, an assignee and a
     * comment. terminateRunProcess is different: it needs only a process instance ID and goes to a
     * separate endpoint.
     */
    Response<RunProcessResult> terminate(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                         String taskComment, AbstractTransientVariable transientVariable, String agent);

    /**
     * Run process response.
     *
     * @param tenantId          tenantId
     * @param params            runProcessParam
     * @return the response
     */
    Response<RunProcessResult> runProcess(String tenantId, RunProcessParam params);

    /**
     * run receiveTask
     *
     * @param tenantId
     * @param variables
     * @param processInstId
     * @param nodeId
     * @return the response
     */
    Response<RunReceiveTaskResult> runReceiveTask(String tenantId, AbstractTransientVariable variables, String processInstId, String nodeId);

    /**
     * get a collection of tasks during a
     * process instance was running through approval
     * sorted by default
     *
     * @param tenantId      tenantId
     * @param processInstId processInstanceId
     * @param userId        userId
     * @return the response
     */
    Response<ProcessTasksResult> getProcessTasks(String tenantId, String processInstId, String userId);

    /**
     * get a collection of tasks during a
     * process instance was running through approval
     *
     * @param tenantId      tenantId
     * @param processInstId processInstanceId
     * @param userId        userId
     * @param timeSort      time classification
     * @return the response
     */
    Response<ProcessTasksResult> getProcessTasks(String tenantId, String processInstId, String userId, TimeSort timeSort);

    /**
     * get the assignee function button of the task
     *
     * @param tenantId   tenantId
     * @param taskInstId taskInstanceId
     * @param userId     userId
     * @return the response
     */
    Response<TaskBtnResult> getTaskBtn(String tenantId, String taskInstId, String userId);

    /**
     * get the shared url
     *
     * @param tenantId      tenantId
     * @param taskInstId    taskInstanceId
     * @param processInstId processInstanceId
     * @param noticeId      noticeId
     * @param userId        userId
     * @return the response
     */
    Response<GetShareUrlResult> getShareUrl(String tenantId, String taskInstId, String processInstId, String noticeId, String userId);

    /**
     * send repeat notice
     *
     * @param tenantId      tenantId
     * @param userIdArray   userIdArray
     * @param processInstId processInstanceId
     * @param taskInstId    taskInstanceId
     * @param sendUserId    sendUserId
     * @param subject       subject
     * @param subjectEn     subjectEn
     * @return the response
     */
    Response<SendRepeatNoticeResult> sendRepeatNotice(String tenantId, String userIdArray, String processInstId, String taskInstId,
                                                      String sendUserId, String subject, String subjectEn);

    /**
     * send repeat notice
     *
     * @param tenantId      tenantId
     * @param userIdArray   userIdArray
     * @param processInstId processInstanceId
     * @param taskInstId    taskInstanceId
     * @param sendUserId    sendUserId
     * @param subject       subject
     * @param subjectEn     subjectEn
     * @param subjectJa     subjectJa
     * @return the response
     */
    Response<SendRepeatNoticeResult> sendRepeatNotice(String tenantId, String userIdArray, String processInstId, String taskInstId,
                                                      String sendUserId, String subject, String subjectEn, String subjectJa);

    /**
     * get authorization information
     *
     * @param tenantId tenantId
     * @param userId   userId
     * @return the response
     */
    Response<GetAuthResult> getAuth(String tenantId, String userId);

    /**
     * 根据任务实例ID获取任务实例
     *
     * @param tenantId    tenantId
     * @param taskInstId  taskInstanceId
     * @return TaskResult
     * @deprecated
     */
    Response<TaskResult> getTaskInfo(String tenantId, String taskInstId);

    /**
     * 根据NoticeId获取一个NoticeResult对象
     *
     * @param tenantId    tenantId
     * @param noticeId    noticeId
     * @return NoticeResult
     * @deprecated
     */
    Response<NoticeResult> getNoticeInfo(String tenantId, String noticeId);


    /**
     * 中断流程
     *
     * @param tenantId
     * @param processInstId
     * @return
     */
    Response terminateRunProcess(String tenantId, String processInstId);

    /**
     * 设置消息已读
     *
     * @param tenantId    租户ID
     * @param noticeId    noticeId
     * @param agent       代理人
     * @return 设置消息是否成功
     */
    Response<SetNoticeReadResult> setTaskNoticeRead(String tenantId, String noticeId, String agent);
}
