/*
 * Runs workflow operations over HTTP through a shared HttpBpmClient. Each method fills a request
 * object, posts it with the tenant to a path appended to one URL prefix, and parses the JSON text
 * that comes back into a Response typed for that operation. The prefixes are chosen once in the
 * constructor: from the client's own settings when its environment is "custom", otherwise from its
 * HostConfig. The approve, rollback, transfer, endorse, temp-save and terminate commands differ
 * only in the command type and the extra field they set, and all of them funnel into runProcess.
 * The shorter startProcess overload likewise delegates to the parameter-object form.
 */
package com.taltetor.bpm.client.impl.http;

import com.taltetor.bpm.client.BpmProcessService;
import com.taltetor.bpm.client.constant.CommandType;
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
import com.taltetor.bpm.client.request.GetAuthParam;
import com.taltetor.bpm.client.request.GetShareUrlParam;
import com.taltetor.bpm.client.request.NoticeInstanceParam;
import com.taltetor.bpm.client.request.ProcessCommonParam;
import com.taltetor.bpm.client.request.RunProcessParam;
import com.taltetor.bpm.client.request.RunReceiveTaskParam;
import com.taltetor.bpm.client.request.SendRepeatNoticeParam;
import com.taltetor.bpm.client.request.SetNoticeReadParam;
import com.taltetor.bpm.client.request.StartProcessParam;
import com.taltetor.bpm.client.request.TaskInstanceParam;
import com.taltetor.bpm.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * bpm流程 service
 */
public class HttpBpmProcessService implements BpmProcessService {
    /**
     * Base URL that every endpoint path is appended to; for a prefix P, approval posts to P +
     * "/runTaskProcess". It is final, so it cannot change after construction.
     */
    private final String WFC_URL_PREFIX;

    /**
     * Resolved together with WFC_URL_PREFIX from the same source, so the three prefixes all come
     * from the client or all come from HostConfig, never a mix.
     */
    private final String WFC_ASSIGN_URL_PREFIX;

    private final String WFC_TASK_URL_PREFIX;

    /**
     * Shared transport. Each method passes it the tenant, the full URL and the request object, and
     * gets the response body back as a string.
     */
    private HttpBpmClient client;

    /**
     * Copies the prefix strings once, so later changes to the client's settings or to its
     * HostConfig do not reach an existing instance.
     */
    public HttpBpmProcessService(HttpBpmClient client) {
        this.client = client;
        // Putting the constant first makes the comparison null-safe: a null environment takes the
        // HostConfig branch instead of throwing.
        if ("custom".equals(client.getEnv())) {
            this.WFC_URL_PREFIX = client.getWfcUrlPrefix();
            this.WFC_ASSIGN_URL_PREFIX = client.getWfcUrlAssignPrefix();
            this.WFC_TASK_URL_PREFIX = client.getWfcUrlTaskPrefix();
        } else {
            // Any environment other than "custom", including null, reads the HostConfig fields,
            // which stay null until load has been called on that HostConfig.
            this.WFC_URL_PREFIX = client.getHostConfig().getWfcUrlPrefix();
            this.WFC_ASSIGN_URL_PREFIX = client.getHostConfig().getWfcAssignUrlPrefix();
            this.WFC_TASK_URL_PREFIX = client.getHostConfig().getWfcTaskUrlPrefix();
        }
    }

    /**
     * 发起流程
     * - 发起及提交流程
     *
     * @param tenantId    租户
     * @param startParams 启动参数
     * @return 响应
     */
    @Override
    public Response<StartProcessResult> startProcess(String tenantId, StartProcessParam startParams) {
        // The whole parameter object goes to the start-and-submit endpoint, with the tenant passed
        // to the client as a separate argument.
        String response = this.client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/startProcessAndSubmit", startParams);
        // The anonymous TypeReference subclass keeps the full generic type
        // Response<StartProcessResult> at runtime, so the JSON layer can bind the payload to
        // StartProcessResult despite erasure.
        TypeReference<Response<StartProcessResult>> typeReference = new TypeReference<Response<StartProcessResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

    /**
     * Convenience form: builds a StartProcessParam from the four values and delegates, so sending
     * and parsing happen only in the two-argument overload.
     */
    @Override
    public Response<StartProcessResult> startProcess(String tenantId, String initiatorId, String processDefinitionKey, String businessKey, AbstractTransientVariable transientVariable) {
        StartProcessParam startParams = new StartProcessParam.Builder()
                .initiatorId(initiatorId)
                .processDefinitionKey(processDefinitionKey)
                .businessKey(businessKey)
                .transientVariable(transientVariable)
                .build();

        return startProcess(tenantId, startParams);
    }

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
    @Override
    public Response<RunProcessResult> general(String tenantId, String cmdId, String taskInstId, String taskAssignee, String description, AbstractTransientVariable transientVariable, String agent) {
        // Approval is sent as the GENERAL command. The description becomes the task comment and
        // agent becomes the agent ID, the same mapping every task command below uses.
        RunProcessParam param = new RunProcessParam.Builder()
                .commandType(CommandType.GENERAL.type())
                .commandId(cmdId)
                .taskInstanceId(taskInstId)
                .assigneeId(taskAssignee)
                .taskComment(description)
                .transientVariable(transientVariable)
                .agentId(agent)
                .build();

        return runProcess(tenantId, param);
    }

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
    @Override
    public Response<RunProcessResult> rollback(String tenantId, String cmdId, String taskInstId, String taskAssignee, String description,
                                               AbstractTransientVariable transientVariable, String rollbackNodeId, String agent) {
        // Rollback uses the by-expression command type and carries the target node in
        // rollBackNodeId; the by-task-ID rollback constant is not used here.
        RunProcessParam param = new RunProcessParam.Builder()
                .commandType(CommandType.ROLLBACK_TASK_BY_EXPRESSION.type())
                .commandId(cmdId)
                .taskInstanceId(taskInstId)
                .assigneeId(taskAssignee)
                .taskComment(description)
                .transientVariable(transientVariable)
                .agentId(agent)
                .rollBackNodeId(rollbackNodeId)
                .build();

        return runProcess(tenantId, param);
    }

    /**
     * 转交
     *
     * @param tenantId          租户
     * @param cmdId             命令ID
     * @param taskInstId        当前任务实例ID
     * @param taskAssignee      任务分配人
     * @param description       审批意见
     * @param transientVariable 执行命令的参数
     * @param recipientId       转交接收人
     * @param agent             代理人
     * @return 结果响应
     */
    @Override
    public Response<RunProcessResult> transfer(String tenantId, String cmdId, String taskInstId, String taskAssignee,
                                               String description, AbstractTransientVariable transientVariable,
                                               String recipientId, String agent) {
        // The recipient goes into transferUserId. The interface calls this parameter
        // transferUserId while this method calls it recipientId, but Java binds arguments by
        // position, so callers are unaffected.
        RunProcessParam param = new RunProcessParam.Builder()
                .commandType(CommandType.TRANSFER.type())
                .commandId(cmdId)
                .taskInstanceId(taskInstId)
                .assigneeId(taskAssignee)
                .taskComment(description)
                .transientVariable(transientVariable)
                .transferUserId(recipientId)
                .agentId(agent)
                .build();

        return runProcess(tenantId, param);
    }

    /**
     * Endorsement sends the ENDORSEMENT command, with the extra users carried in
     * endorsementUserIdList.
     */
    @Override
    public Response<RunProcessResult> endorse(String tenantId, String cmdId, String taskInstId, String taskAssignee, String description,
                                              AbstractTransientVariable transientVariable, String userIds, String agent) {
        // userIds goes into endorsementUserIdList as one string, with no splitting, trimming or
        // duplicate check here.
        RunProcessParam param = new RunProcessParam.Builder()
                .commandType(CommandType.ENDORSEMENT.type())
                .commandId(cmdId)
                .taskInstanceId(taskInstId)
                .assigneeId(taskAssignee)
                .taskComment(description)
                .transientVariable(transientVariable)
                .endorsementUserIdList(userIds)
                .agentId(agent)
                .build();

        return runProcess(tenantId, param);
    }

    /**
     * Temporary save sends TEMP_SAVE with the same fields as approval and no extra target.
     */
    @Override
    public Response<RunProcessResult> tempSave(String tenantId, String cmdId, String taskInstId, String taskAssignee, String description, AbstractTransientVariable transientVariable, String agent) {
        RunProcessParam param = new RunProcessParam.Builder()
                .commandType(CommandType.TEMP_SAVE.type())
                .commandId(cmdId)
                .taskInstanceId(taskInstId)
                .assigneeId(taskAssignee)
                .taskComment(description)
                .transientVariable(transientVariable)
                .agentId(agent)
                .build();

        return runProcess(tenantId, param);
    }

    /**
     * Terminates through a task command: it needs a task instance ID and goes to /runTaskProcess.
     * terminateRunProcess, by contrast, sends only a process instance ID to its own endpoint.
     */
    @Override
    public Response<RunProcessResult> terminate(String tenantId, String cmdId, String taskId, String assignee, String comment,
                                                AbstractTransientVariable variable, String agent) {
        RunProcessParam param = new RunProcessParam.Builder()
                .commandType(CommandType.TERMINATION_PROCESS.type())
                .commandId(cmdId)
                .taskInstanceId(taskId)
                .assigneeId(assignee)
                .taskComment(comment)
                .transientVariable(variable)
                .agentId(agent)
                .build();

        return runProcess(tenantId, param);
    }

    /**
     * Single sink for every task command above. Whatever commandType the parameter holds, the body
     * is posted to /runTaskProcess and parsed as RunProcessResult; callers may also pass a
     * parameter object they built themselves.
     */
    @Override
    public Response<RunProcessResult> runProcess(String tenantId, RunProcessParam params) {
        // Every task command shares this one endpoint, so the commandType field in the body is
        // what tells them apart.
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/runTaskProcess", params);

        TypeReference<Response<RunProcessResult>> typeReference = new TypeReference<Response<RunProcessResult>>() {
        };

        return JsonUtils.parseObject(response, typeReference);
    }

    @Override
    public Response<RunReceiveTaskResult> runReceiveTask(String tenantId, AbstractTransientVariable variables, String processInstId, String nodeId) {
        // A receive task is addressed by process instance and node rather than by task instance,
        // and the request carries no command type.
        RunReceiveTaskParam param = new RunReceiveTaskParam();
        param.setProcessInstanceId(processInstId);
        param.setTransientVariable(variables);
        param.setNodeId(nodeId);

        // Posts to /runReceiveTask and parses the reply as RunReceiveTaskResult, following the
        // same send-then-parse pattern as every method here.
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/runReceiveTask", param);

        TypeReference<Response<RunReceiveTaskResult>> typeReference = new TypeReference<Response<RunReceiveTaskResult>>() {
        };

        return JsonUtils.parseObject(response, typeReference);
    }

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
    @Override
    public Response<ProcessTasksResult> getProcessTasks(String tenantId, String processInstId, String userId) {
        // Default-order variant: the time-sort field is left unset, which is the only difference
        // from the four-argument overload.
        ProcessCommonParam processCommonParam = new ProcessCommonParam();
        processCommonParam.setProcessInstanceId(processInstId);
        processCommonParam.setUserId(userId);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/getTaskProcess", processCommonParam);
        TypeReference<Response<ProcessTasksResult>> typeReference = new TypeReference<Response<ProcessTasksResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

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
    @Override
    public Response<ProcessTasksResult> getProcessTasks(String tenantId, String processInstId, String userId, TimeSort timeSort) {
        ProcessCommonParam processCommonParam = new ProcessCommonParam();
        processCommonParam.setProcessInstanceId(processInstId);
        processCommonParam.setUserId(userId);
        // Sends the enum constant's name, so a constant X is sent as "X". A null timeSort throws
        // NullPointerException here, before any request is made.
        processCommonParam.setTimeSort(timeSort.name());
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/getTaskProcess", processCommonParam);
        TypeReference<Response<ProcessTasksResult>> typeReference = new TypeReference<Response<ProcessTasksResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

    /**
     * get the assignee function button of the task
     *
     * @param tenantId   tenantId
     * @param taskInstId taskInstanceId
     * @param userId     userId
     * @return the response
     */
    @Override
    public Response<TaskBtnResult> getTaskBtn(String tenantId, String taskInstId, String userId) {
        // The button lookup keys on task instance and user, leaving the process instance unset,
        // which is the reverse of getProcessTasks.
        ProcessCommonParam processCommonParam = new ProcessCommonParam();
        processCommonParam.setTaskInstanceId(taskInstId);
        processCommonParam.setUserId(userId);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/getTaskBtn", processCommonParam);
        TypeReference<Response<TaskBtnResult>> typeReference = new TypeReference<Response<TaskBtnResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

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
    @Override
    public Response<GetShareUrlResult> getShareUrl(String tenantId, String taskInstId, String processInstId, String noticeId, String userId) {
        GetShareUrlParam getShareUrlParam = new GetShareUrlParam();
        getShareUrlParam.setTaskInstanceId(taskInstId);
        getShareUrlParam.setProcessInstanceId(processInstId);
        getShareUrlParam.setNoticeId(noticeId);
        getShareUrlParam.setUserId(userId);
        // Unlike the other requests built here with setters, this one also copies the tenant into
        // the body as well as passing it to the client.
        getShareUrlParam.setTenantId(tenantId);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/selectShare", getShareUrlParam);
        TypeReference<Response<GetShareUrlResult>> typeReference = new TypeReference<Response<GetShareUrlResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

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
    @Override
    public Response<SendRepeatNoticeResult> sendRepeatNotice(String tenantId, String userIdArray, String processInstId, String taskInstId, String sendUserId, String subject, String subjectEn) {
        // The seven-argument form leaves subjectJa unset; otherwise it matches the eight-argument
        // overload, endpoint included.
        SendRepeatNoticeParam sendRepeatNoticeParam = new SendRepeatNoticeParam();
        sendRepeatNoticeParam.setProcessInstanceId(processInstId);
        // userIdArray is passed on as a single string, with no splitting or checking here.
        sendRepeatNoticeParam.setUserIdArray(userIdArray);
        sendRepeatNoticeParam.setTaskInstanceId(taskInstId);
        sendRepeatNoticeParam.setSendUserId(sendUserId);
        sendRepeatNoticeParam.setSubject(subject);
        sendRepeatNoticeParam.setSubjectEn(subjectEn);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/sendRepeatNotice", sendRepeatNoticeParam);
        TypeReference<Response<SendRepeatNoticeResult>> typeReference = new TypeReference<Response<SendRepeatNoticeResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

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
    @Override
    public Response<SendRepeatNoticeResult> sendRepeatNotice(String tenantId, String userIdArray, String processInstId, String taskInstId, String sendUserId, String subject, String subjectEn, String subjectJa) {
        SendRepeatNoticeParam sendRepeatNoticeParam = new SendRepeatNoticeParam();
        sendRepeatNoticeParam.setProcessInstanceId(processInstId);
        sendRepeatNoticeParam.setUserIdArray(userIdArray);
        sendRepeatNoticeParam.setTaskInstanceId(taskInstId);
        sendRepeatNoticeParam.setSendUserId(sendUserId);
        sendRepeatNoticeParam.setSubject(subject);
        sendRepeatNoticeParam.setSubjectEn(subjectEn);
        // This setter is the only difference from the seven-argument overload: the Japanese
        // subject is included.
        sendRepeatNoticeParam.setSubjectJa(subjectJa);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/sendRepeatNotice", sendRepeatNoticeParam);
        TypeReference<Response<SendRepeatNoticeResult>> typeReference = new TypeReference<Response<SendRepeatNoticeResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

    /**
     * get authorization information
     *
     * @param tenantId tenantId
     * @param userId   userId
     * @return the response
     */
    @Override
    public Response<GetAuthResult> getAuth(String tenantId, String userId) {
        // The body carries only the user ID; the tenant reaches the request only through the
        // client call.
        GetAuthParam getAuthParam = new GetAuthParam();
        getAuthParam.setUserId(userId);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/getAuth", getAuthParam);
        TypeReference<Response<GetAuthResult>> typeReference = new TypeReference<Response<GetAuthResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }


    /**
     * 根据任务实例ID获取任务实例
     *
     * @param tenantId    tenantId
     * @param taskInstId  taskInstanceId
     * @return TaskResult
     * @deprecated
     */
    @Override
    @Deprecated
    public Response<TaskResult> getTaskInfo(String tenantId, String taskInstId) {
        // Deprecated lookup of one task instance by its ID, posted to /getTaskInstance and parsed
        // into TaskResult.
        TaskInstanceParam taskInstanceParam = new TaskInstanceParam();
        taskInstanceParam.setTaskInstanceId(taskInstId);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/getTaskInstance", taskInstanceParam);
        TypeReference<Response<TaskResult>> typeReference = new TypeReference<Response<TaskResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

    /**
     * 根据NoticeId获取一个NoticeResult对象
     *
     * @param tenantId    tenantId
     * @param noticeId    noticeId
     * @return NoticeResult
     * @deprecated
     */
    @Override
    @Deprecated
    public Response<NoticeResult> getNoticeInfo(String tenantId, String noticeId) {
        NoticeInstanceParam noticeInstanceParam = new NoticeInstanceParam();
        // The notice ID goes into the field noticeInstanceId, which is sent as "notice_id".
        noticeInstanceParam.setNoticeInstanceId(noticeId);
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/getNoticeById", noticeInstanceParam);
        TypeReference<Response<NoticeResult>> typeReference = new TypeReference<Response<NoticeResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

    /**
     * 终止进行中的流程
     *
     * @param tenantId      租户
     * @param processInstId ID
     * @return 结果
     */
    @Override
    public Response terminateRunProcess(String tenantId, String processInstId) {
        // Builds a RunProcessParam holding only the process instance ID, with no command type or
        // task ID, and posts it to the dedicated terminate endpoint.
        RunProcessParam runProcessParam = new RunProcessParam.Builder().processInstanceId(processInstId).build();
        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/terminateRunProcess", runProcessParam);
        // Parsed with the raw Response class instead of a TypeReference, so this call does not fix
        // the payload type and the method returns a raw Response.
        return JsonUtils.parseObject(response, Response.class);
    }

    /**
     * 设置消息已读
     *
     * @param tenantId    租户ID
     * @param noticeId    noticeId
     * @param agent       代理人
     * @return 设置消息是否成功
     */
    @Override
    public Response<SetNoticeReadResult> setTaskNoticeRead(String tenantId, String noticeId, String agent) {
        // Only noticeId and agent go into the body; the tenant travels through the client call, as
        // in the other methods.
        SetNoticeReadParam param = new SetNoticeReadParam();
        param.setNoticeId(noticeId);
        param.setAgent(agent);

        String response = client.sendPostRequest(tenantId, WFC_URL_PREFIX + "/setTaskNoticeRead", param);
        TypeReference<Response<SetNoticeReadResult>> typeReference = new TypeReference<Response<SetNoticeReadResult>>() {
        };
        return JsonUtils.parseObject(response, typeReference);
    }

}
