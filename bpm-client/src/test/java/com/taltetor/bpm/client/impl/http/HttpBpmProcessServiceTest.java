/*
 * Drives BpmProcessService end to end over HTTP. Each test starts a BpmStubServer on a free port,
 * builds an HttpBpmServiceFactory with env "custom", and starts a "leave" process with business
 * key "BK-1". Tests then act on that process, looking up its open task afresh each time. They
 * check where the process moves (node1 to node2), what task and notice records hold, and how
 * failures surface: a refused request comes back as a Response with a non-zero code, while an
 * unreachable server throws BpmClientException. A fresh server per test restarts counters such as
 * notice ids.
 */
package com.taltetor.bpm.client.impl.http;

import com.taltetor.bpm.client.BpmClientConfig;
import com.taltetor.bpm.client.BpmClientException;
import com.taltetor.bpm.client.BpmProcessService;
import com.taltetor.bpm.client.BpmServiceFactory;
import com.taltetor.bpm.client.constant.CommandType;
import com.taltetor.bpm.client.model.GetShareUrlResult;
import com.taltetor.bpm.client.model.ProcessTasksResult;
import com.taltetor.bpm.client.model.Response;
import com.taltetor.bpm.client.model.RunProcessResult;
import com.taltetor.bpm.client.model.RunReceiveTaskResult;
import com.taltetor.bpm.client.model.StartProcessResult;
import com.taltetor.bpm.client.model.TaskBtnResult;
import com.taltetor.bpm.client.model.wfcrawmodel.NoticeResult;
import com.taltetor.bpm.client.model.wfcrawmodel.TaskResult;
import com.taltetor.bpm.client.model.wfcrawmodel.TimeSort;
import com.taltetor.bpm.client.request.RunProcessParam;
import com.taltetor.bpm.client.request.StartProcessParam;
import com.taltetor.bpm.stub.BpmStubServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every job of BpmProcessService, through the factory, against the stand-in in stubs/.
 */
class HttpBpmProcessServiceTest {
    /**
     * Sent with every call; the share-url test checks that it appears in the returned URL.
     */
    private static final String TENANT = "tenant-1";

    private BpmStubServer server;
    private int port;
    private BpmServiceFactory factory;
    private BpmProcessService service;
    private String processId;

    @BeforeEach
    void startServerAndProcess() throws Exception {
        // Port 0 lets the server take any free port; start() gives back the port in use, which
        // goes into the URL prefix below.
        server = new BpmStubServer(0, BpmStubServer.DEFAULT_APP_ID, BpmStubServer.DEFAULT_APP_SECRET);
        port = server.start();
        factory = factory("custom", BpmStubServer.DEFAULT_APP_SECRET, "localhost:" + port + "/wfc");
        service = factory.getBpmProcessService();
        // The arguments are initiator, process definition key and business key, which later
        // results echo as "leave" and "BK-1".
        processId = service.startProcess(TENANT, "alice", "leave", "BK-1", null).getData().getProcessInstanceId();
    }

    @AfterEach
    void stop() {
        factory.destroy();
        server.stop();
    }

    /**
     * Configures the factory as an application would, always with protocol "http", and calls
     * init() before handing it out. A null urlPrefix goes with env "pri", whose prefixes come from
     * pri.properties.
     */
    private static BpmServiceFactory factory(String env, String appSecret, String urlPrefix) {
        BpmClientConfig config = new BpmClientConfig();
        config.setAppId(BpmStubServer.DEFAULT_APP_ID);
        config.setAppSecret(appSecret);
        config.setEnv(env);
        config.setProtocol("http");
        config.setWfcUrlPrefix(urlPrefix);
        HttpBpmServiceFactory factory = new HttpBpmServiceFactory(config);
        factory.init();
        return factory;
    }

    private String openTask() {
        return service.getProcessTasks(TENANT, processId, "alice").getData().getTodoList().get(0).getTaskInstanceId();
    }

    private TaskResult taskInfo(String taskId) {
        return service.getTaskInfo(TENANT, taskId).getData();
    }

    /**
     * Fails with the server's msg when the code is not 0, and otherwise unwraps the data.
     */
    private static <T> T ok(Response<T> response) {
        assertEquals(0, response.getCode(), response.getMsg());
        return response.getData();
    }

    @Test
    void startProcessOpensATaskAtTheFirstNode() {
        StartProcessParam param = new StartProcessParam.Builder().initiatorId("bob").processDefinitionKey("expense")
                .businessKey("BK-2").bizInfo("{}").build();
        StartProcessResult started = ok(service.startProcess(TENANT, param));

        assertNotEquals(processId, started.getProcessInstanceId());
        assertEquals("node1", started.getProcessLocation());
        assertEquals("running", started.getProcessStatus());
        String taskId = service.getProcessTasks(TENANT, started.getProcessInstanceId(), "bob").getData()
                .getTodoList().get(0).getTaskInstanceId();
        assertEquals("BK-2", taskInfo(taskId).getBizkey());
        assertEquals("expense", taskInfo(taskId).getDefkey());
    }

    @Test
    void generalClosesTheTaskAndOpensTheNextNode() {
        String taskId = openTask();
        // general() at node1: the result reports the node acted on (nodeId "node1") and where the
        // process now stands (processLocation "node2").
        RunProcessResult result = ok(service.general(TENANT, "general", taskId, "alice", "fine", null, null));

        assertEquals("BK-1", result.getBusinessKey());
        assertEquals("leave", result.getProcessDefinitionKey());
        assertEquals("node1", result.getNodeId());
        assertEquals("node2", result.getProcessLocation());
        assertEquals("running", result.getProcessStatus());
        assertNotEquals(taskId, openTask());
    }

    @Test
    void rollbackOpensTheNodeSent() {
        // Moves the process to node2 first, so there is a later node to roll back from.
        service.general(TENANT, "general", openTask(), "alice", "fine", null, null);

        // The seventh argument names the target node: the process returns to "node1" and its new
        // open task sits there.
        RunProcessResult result = ok(service.rollback(TENANT, "back", openTask(), "bob", "redo", null, "node1", null));

        assertEquals("node1", result.getProcessLocation());
        assertEquals("node1", taskInfo(openTask()).getNodeId());
    }

    @Test
    void transferEndorseAndTempSaveKeepTheTaskOpen() {
        String taskId = openTask();

        // Transfer, endorse and temp save keep the same task id open throughout, while its user
        // list changes.
        ok(service.transfer(TENANT, "transfer", taskId, "alice", "to bob", null, "bob", null));
        assertEquals("bob", taskInfo(taskId).getUserId());
        ok(service.endorse(TENANT, "endorse", taskId, "bob", "more", null, "carol,dave", null));
        // Endorse adds the comma-joined ids to the current holder: "bob" plus "carol,dave" gives
        // "bob,carol,dave".
        assertEquals("bob,carol,dave", taskInfo(taskId).getUserId());
        ok(service.tempSave(TENANT, "save", taskId, "bob", "draft", null, null));

        ProcessTasksResult.TodoProcess todo = service.getProcessTasks(TENANT, processId, "bob").getData().getTodoList().get(0);
        assertEquals(taskId, todo.getTaskInstanceId());
        assertTrue(todo.getDraft());
    }

    @Test
    void terminateEndsTheProcess() {
        RunProcessResult result = ok(service.terminate(TENANT, "stop", openTask(), "alice", "no", null, null));

        assertEquals("terminated", result.getProcessStatus());
        assertNull(result.getProcessLocation());
        assertTrue(service.getProcessTasks(TENANT, processId, "alice").getData().getTodoList().isEmpty());
    }

    @Test
    void runProcessSendsAnyCommandType() {
        // The command type is passed as data; SKIP_NODE moves the process from node1 to node2 with
        // only the task and assignee filled.
        RunProcessParam param = new RunProcessParam.Builder().commandType(CommandType.SKIP_NODE.type())
                .taskInstanceId(openTask()).assigneeId("alice").build();

        assertEquals("node2", ok(service.runProcess(TENANT, param)).getProcessLocation());
        // With TimeSort.DESC the newest done entry comes first, so get(0) is the skip just made.
        assertEquals(CommandType.SKIP_NODE.type(), service.getProcessTasks(TENANT, processId, "alice", TimeSort.DESC)
                .getData().getDoneList().get(0).getCommandType());
    }

    @Test
    void runReceiveTaskMovesTheProcessOnFromTheNodeSent() {
        // Only the process id and the node to leave are given, and the result echoes the business
        // key.
        RunReceiveTaskResult result = ok(service.runReceiveTask(TENANT, null, processId, "node1"));

        assertEquals("node1", result.getNodeId());
        assertEquals("node2", result.getProcessLocation());
        assertEquals("BK-1", result.getBusinessKey());
    }

    @Test
    void processTasksListWhatTheUserDidInTheOrderAsked() {
        String taskId = openTask();
        // The last argument, "eve", is recorded as the agent of the done entry.
        service.general(TENANT, "general", taskId, "alice", "looks good", null, "eve");

        List<ProcessTasksResult.DoneProcess> done = ok(service.getProcessTasks(TENANT, processId, "alice")).getDoneList();
        // Two done entries: index 1 is the general just run, so the default order is oldest first
        // and must equal TimeSort.ASC.
        assertEquals(2, done.size());
        assertEquals("general", done.get(1).getCommandType());
        assertEquals("looks good", done.get(1).getTaskComment());
        assertEquals(taskId, done.get(1).getTaskInstanceId());
        assertEquals("eve", done.get(1).getAgent().getUserId());
        assertEquals("alice", done.get(1).getAssigneeList().get(0).getAssigneeId());
        assertEquals(commandTypes(done), commandTypes(service.getProcessTasks(TENANT, processId, "alice", TimeSort.ASC)
                .getData().getDoneList()));

        // Reversing the ascending list gives the expected DESC order: [x, "general"] becomes
        // ["general", x].
        List<String> reversed = new ArrayList<>(commandTypes(done));
        Collections.reverse(reversed);
        assertEquals(reversed, commandTypes(service.getProcessTasks(TENANT, processId, "alice", TimeSort.DESC)
                .getData().getDoneList()));
        assertTrue(service.getProcessTasks(TENANT, processId, "bob").getData().getDoneList().isEmpty());
        assertEquals("node2", service.getProcessTasks(TENANT, processId, "bob").getData().getTodoList().get(0).getNodeId());
    }

    private static List<String> commandTypes(List<ProcessTasksResult.DoneProcess> done) {
        return done.stream().map(ProcessTasksResult.DoneProcess::getCommandType).collect(Collectors.toList());
    }

    @Test
    void taskBtnGivesTheCommandsAndTheNodesPassed() {
        service.general(TENANT, "general", openTask(), "alice", "fine", null, null);

        // Asked for the node2 task after general: the commands include GENERAL, and the last node
        // offered for recovery is "node1", the node already passed.
        TaskBtnResult buttons = ok(service.getTaskBtn(TENANT, openTask(), "bob"));

        assertTrue(buttons.getCommandList().stream().anyMatch(c -> CommandType.GENERAL.type().equals(c.getCommandType())));
        assertEquals("node1", buttons.getRecoverNodeList().get(buttons.getRecoverNodeList().size() - 1).getNodeId());
    }

    @Test
    void shareUrlForATaskOrANotice() {
        String taskId = openTask();
        // A task link: type "task", the process's business key, and a URL containing both the
        // tenant and the task id.
        GetShareUrlResult task = ok(service.getShareUrl(TENANT, taskId, processId, null, "alice"));
        assertEquals("task", task.getType());
        assertEquals("BK-1", task.getBizKey());
        assertTrue(task.getUrl().contains(TENANT) && task.getUrl().contains(taskId), task.getUrl());

        // Creates notice "N1", the first on this fresh server, so the notice link can be requested
        // by that id alone.
        service.sendRepeatNotice(TENANT, "bob", processId, taskId, "alice", "s", "s");
        GetShareUrlResult notice = ok(service.getShareUrl(TENANT, null, null, "N1", "bob"));
        assertEquals("notice", notice.getType());
        assertEquals(processId, notice.getProcessInstanceId());
    }

    @Test
    void repeatNoticeGoesToEachUserWithOrWithoutAJapaneseSubject() {
        // Two users in one String yield two notices, N1 and N2, so N2 belongs to the second id;
        // the overload with a Japanese subject then yields N3.
        assertEquals("true", ok(service.sendRepeatNotice(TENANT, "bob,carol", processId, openTask(), "alice",
                "提醒", "Reminder")).getIsSuccess());
        assertEquals("true", ok(service.sendRepeatNotice(TENANT, "dave", processId, openTask(), "alice",
                "提醒", "Reminder", "リマインダー")).getIsSuccess());

        assertEquals("carol", service.getNoticeInfo(TENANT, "N2").getData().getUserId());
        assertEquals("提醒", service.getNoticeInfo(TENANT, "N3").getData().getSubject());
    }

    @Test
    void authTokenIsIssuedOncePerUser() {
        String token = ok(service.getAuth(TENANT, "alice")).getToken();

        assertNotNull(token);
        assertEquals(token, service.getAuth(TENANT, "alice").getData().getToken());
        assertNotEquals(token, service.getAuth(TENANT, "bob").getData().getToken());
    }

    @Test
    void taskInfoDescribesTheTask() {
        String taskId = openTask();

        TaskResult task = ok(service.getTaskInfo(TENANT, taskId));

        assertEquals(taskId, task.getTaskinstanceId());
        assertEquals(processId, task.getProcessinstanceId());
        assertEquals("node1", task.getNodeId());
    }

    @Test
    void noticeInfoAndMarkingItRead() {
        String taskId = openTask();
        // The arguments after the ids are the sender and the subjects; N1 is the notice for the
        // one user named.
        service.sendRepeatNotice(TENANT, "bob", processId, taskId, "alice", "Hi", "Hello");

        NoticeResult notice = ok(service.getNoticeInfo(TENANT, "N1"));
        assertEquals("alice", notice.getSendUserId());
        assertEquals("Hello", notice.getSubjectEn());
        assertEquals(taskId, notice.getTaskinstanceId());
        assertEquals("BK-1", notice.getBizkey());
        // The read state is the String "0" or "1", not a boolean.
        assertEquals("0", notice.getIsread());

        // Marking the notice read with "eve" sets isread to "1" and records "eve" as its agent.
        assertEquals("true", ok(service.setTaskNoticeRead(TENANT, "N1", "eve")).getIsSuccess());
        assertEquals("1", service.getNoticeInfo(TENANT, "N1").getData().getIsread());
        assertEquals("eve", service.getNoticeInfo(TENANT, "N1").getData().getAgent());
    }

    @Test
    void terminateRunProcessEndsItByIdAlone() {
        String taskId = openTask();

        // Only the process id is given. The data is untyped, so it arrives as a Map with
        // snake-case keys such as "process_status".
        Response<?> response = service.terminateRunProcess(TENANT, processId);

        assertEquals(0, response.getCode(), response.getMsg());
        assertEquals("terminated", ((Map<?, ?>) response.getData()).get("process_status"));
        // Once the process is terminated, acting on the old task or terminating again is refused
        // with a non-zero code, not an exception.
        assertNotEquals(0, service.general(TENANT, "general", taskId, "alice", "late", null, null).getCode());
        assertNotEquals(0, service.terminateRunProcess(TENANT, processId).getCode());
    }

    @Test
    void envPriReachesTheAddressInPriProperties() throws Exception {
        // Bound to the fixed port 8089, where the address loaded for env "pri" must lead; the
        // finally block stops the server even when the assertion fails.
        BpmStubServer priServer = new BpmStubServer(8089, BpmStubServer.DEFAULT_APP_ID, BpmStubServer.DEFAULT_APP_SECRET);
        priServer.start();
        try {
            BpmServiceFactory pri = factory("pri", BpmStubServer.DEFAULT_APP_SECRET, null);
            assertEquals(0, pri.getBpmProcessService().getAuth(TENANT, "alice").getCode());
        } finally {
            priServer.stop();
        }
    }

    @Test
    void refusedRequestsGiveANonZeroCode() {
        String taskId = openTask();
        service.general(TENANT, "general", taskId, "alice", "fine", null, null);

        // A second general on a closed task, an unknown task id and a wrong secret are each
        // answered with a non-zero code; the wrong secret also gets a message.
        assertNotEquals(0, service.general(TENANT, "general", taskId, "alice", "again", null, null).getCode());
        assertNotEquals(0, service.getTaskInfo(TENANT, "T99").getCode());
        BpmProcessService wrongSecret = factory("custom", "wrong", "localhost:" + port + "/wfc")
                .getBpmProcessService();
        Response<?> refused = wrongSecret.getAuth(TENANT, "alice");
        assertNotEquals(0, refused.getCode());
        assertFalse(refused.getMsg().isEmpty());
    }

    @Test
    void serverThatDoesNotAnswerThrows() {
        // With the server stopped, the connection fails. The exception carries that I/O failure as
        // its cause, as HttpBpmClient.sendPostRequest wraps an IOException.
        server.stop();

        BpmClientException e = assertThrows(BpmClientException.class, () -> service.getAuth(TENANT, "alice"));
        assertNotNull(e.getCause());
    }
}
