/*
 * A plain stand-in for the workflow (BPM) server, for running and testing the client here. It is
 * not that server: it has no process definitions and no persistence. It keeps in memory what it
 * was told, and every answer comes from the request and from that.
 */
package com.taltetor.bpm.stub;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers POST &lt;any prefix&gt;/&lt;endpoint&gt; with the envelope {code, msg, data}; code 0 on
 * success. Requests are handled one at a time on the server's dispatcher thread.
 */
public class BpmStubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_APP_ID = "demo-app";
    public static final String DEFAULT_APP_SECRET = "demo-secret";

    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * What answer gives for an endpoint it does not serve: the server answers HTTP 404.
     */
    private static final Object NOT_FOUND = new Object();
    private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {
    };
    /**
     * The commands an open task carries out: type and English name.
     */
    private static final String[][] COMMANDS = {
            {"general", "Approve"}, {"rollBackTaskByExpression", "Send back"}, {"transfer", "Transfer"},
            {"endorsement", "Endorse"}, {"tempSave", "Save as draft"}, {"terminationProcess", "Terminate"}};

    private final HttpServer server;
    private final String appId;
    private final String appSecret;
    private final Map<String, Proc> processes = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Map<String, Object>> notices = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    public BpmStubServer(int port, String appId, String appSecret) throws IOException {
        this.appId = appId;
        this.appSecret = appSecret;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String appId = args.length > 1 ? args[1] : DEFAULT_APP_ID;
        String appSecret = args.length > 2 ? args[2] : DEFAULT_APP_SECRET;
        port = new BpmStubServer(port, appId, appSecret).start();
        System.out.println("BPM stand-in listening on localhost:" + port + " for app id " + appId);
    }

    /**
     * Starts listening.
     *
     * @return the port it listens on
     */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, Object> answer;
        try {
            Map<String, Object> envelope = MAPPER.readValue(exchange.getRequestBody(), MAP);
            String bizParams = (String) envelope.get("biz_params");
            if (!appId.equals(envelope.get("app_id"))) {
                throw new Refused(401, "unknown app_id " + envelope.get("app_id"));
            }
            if (bizParams == null || !md5(appSecret + envelope.get("timestamp") + bizParams).equals(envelope.get("sign"))) {
                throw new Refused(401, "sign does not match");
            }
            String tenant = (String) envelope.get("tenant_id");
            Object data = answer(endpoint, tenant, MAPPER.readValue(bizParams, MAP),
                    exchange.getRequestHeaders().getFirst("Host") + path);
            answer = map("code", 0, "msg", "success", "data", data);
        } catch (Refused e) {
            answer = map("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (IOException | RuntimeException e) {
            answer = map("code", 400, "msg", "bad request: " + e.getMessage(), "data", null);
        }
        if (answer.get("data") == NOT_FOUND) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String endpoint, String tenant, Map<String, Object> biz, String requestUrl) {
        switch (endpoint) {
            case "startProcessAndSubmit": {
                Proc proc = new Proc("P" + (processes.size() + 1), str(biz, "process_definition_key"),
                        str(biz, "business_key"));
                processes.put(proc.id, proc);
                record(proc, "start", null, "startandsubmit", null, str(biz, "initiator_id"), null);
                open(proc, "node1");
                return map("process_instance_id", proc.id, "process_location", location(proc),
                        "process_status", proc.status);
            }
            case "runTaskProcess": {
                Task task = openTask(str(biz, "task_instance_id"));
                Proc proc = task.proc;
                String type = String.valueOf(biz.get("command_type"));
                switch (type) {
                    case "rollBackTaskByExpression":
                        open(proc, required(biz, "roll_back_node_id"));
                        break;
                    case "transfer":
                        task.assignees = new ArrayList<>(Collections.singletonList(required(biz, "transfer_user_id")));
                        break;
                    case "endorsement":
                        task.assignees.addAll(split(required(biz, "endorsement_user_id_list")));
                        break;
                    case "tempSave":
                        task.draft = true;
                        break;
                    case "terminationProcess":
                        end(proc);
                        break;
                    default:
                        open(proc, nextNode(task.nodeId));
                }
                record(proc, task.nodeId, task.id, type, str(biz, "task_comment"), str(biz, "assignee_id"),
                        str(biz, "agent_id"));
                return position(proc, task.nodeId);
            }
            case "runReceiveTask": {
                Proc proc = running(str(biz, "process_instance_id"));
                String nodeId = required(biz, "node_id");
                record(proc, nodeId, null, "receivedEnd", null, null, null);
                open(proc, nextNode(nodeId));
                return position(proc, nodeId);
            }
            case "getTaskProcess": {
                Proc proc = known(processes, str(biz, "process_instance_id"), "process");
                String userId = str(biz, "user_id");
                List<Object> done = new ArrayList<>();
                for (Record record : proc.records) {
                    if (record.userId != null && record.userId.equals(userId)) {
                        done.add(record.json);
                    }
                }
                if ("DESC".equals(biz.get("time_sort"))) {
                    Collections.reverse(done);
                }
                List<Object> todo = new ArrayList<>();
                if (proc.task != null) {
                    todo.add(map("task_instance_id", proc.task.id, "node_id", proc.task.nodeId,
                            "assignee_list", assignees(proc.task.assignees), "create_time", proc.task.createTime,
                            "draft", proc.task.draft));
                }
                return map("done_list", done, "todo_list", todo);
            }
            case "getTaskBtn": {
                Task task = openTask(str(biz, "task_instance_id"));
                List<Object> commands = new ArrayList<>();
                for (String[] command : COMMANDS) {
                    commands.add(map("command_id", command[0], "command_type", command[0],
                            "command_name", map("en", command[1])));
                }
                Set<String> passed = new LinkedHashSet<>();
                for (Record record : task.proc.records) {
                    passed.add((String) record.json.get("node_id"));
                }
                passed.remove(task.nodeId);
                List<Object> recoverNodes = new ArrayList<>();
                for (String nodeId : passed) {
                    recoverNodes.add(map("node_id", nodeId));
                }
                return map("command_list", commands, "recover_node_list", recoverNodes);
            }
            case "selectShare": {
                String noticeId = str(biz, "notice_id");
                String taskId = str(biz, "task_instance_id");
                String processId = str(biz, "process_instance_id");
                Map<String, Object> notice = noticeId == null ? null : known(notices, noticeId, "notice");
                Task task = taskId == null ? null : known(tasks, taskId, "task");
                if (processId == null) {
                    processId = task != null ? task.proc.id : notice != null ? (String) notice.get("processinstance_id") : null;
                }
                Proc proc = known(processes, processId, "process");
                String url = "http://" + requestUrl.substring(0, requestUrl.lastIndexOf('/')) + "/share/" + encode(String.valueOf(tenant))
                        + "?process_instance_id=" + encode(proc.id)
                        + (taskId == null ? "" : "&task_instance_id=" + encode(taskId))
                        + (noticeId == null ? "" : "&notice_id=" + encode(noticeId))
                        + (biz.get("user_id") == null ? "" : "&user_id=" + encode(str(biz, "user_id")));
                return map("url", url, "type", noticeId != null ? "notice" : "task", "biz_key", proc.businessKey,
                        "process_definition_key", proc.definitionKey, "process_instance_id", proc.id,
                        "task_instance_id", taskId, "node_id", task == null ? null : task.nodeId, "notice_id", noticeId);
            }
            case "sendRepeatNotice": {
                Proc proc = known(processes, str(biz, "process_instance_id"), "process");
                String taskId = str(biz, "task_instance_id");
                if (taskId != null) {
                    known(tasks, taskId, "task");
                }
                for (String userId : split(required(biz, "user_id_array"))) {
                    String id = "N" + (notices.size() + 1);
                    notices.put(id, map("send_user_id", str(biz, "send_user_id"), "subject", str(biz, "subject"),
                            "subject_en", str(biz, "subject_en"), "subject_ja", str(biz, "subject_ja"), "isread", "0",
                            "defkey", proc.definitionKey, "processinstance_id", proc.id, "bizkey", proc.businessKey,
                            "agent", null, "user_id", userId, "taskinstance_id", taskId));
                    System.out.println("notice " + id + " for " + userId);
                }
                return map("is_success", "true");
            }
            case "getNoticeById":
                return known(notices, str(biz, "notice_id"), "notice");
            case "setTaskNoticeRead": {
                Map<String, Object> notice = known(notices, str(biz, "notice_id"), "notice");
                notice.put("isread", "1");
                notice.put("agent", biz.get("agent"));
                return map("is_success", "true");
            }
            case "getTaskInstance": {
                Task task = known(tasks, str(biz, "task_instance_id"), "task");
                return map("taskinstance_id", task.id, "processinstance_id", task.proc.id, "node_id", task.nodeId,
                        "user_id", task.assignees.isEmpty() ? null : String.join(",", task.assignees),
                        "defkey", task.proc.definitionKey, "bizkey", task.proc.businessKey);
            }
            case "getAuth": {
                String key = tenant + "/" + required(biz, "user_id");
                if (!tokens.containsKey(key)) {
                    tokens.put(key, UUID.randomUUID().toString());
                }
                return map("token", tokens.get(key));
            }
            case "terminateRunProcess": {
                Proc proc = running(str(biz, "processinstance_id"));
                end(proc);
                return map("process_instance_id", proc.id, "process_status", proc.status);
            }
            default:
                return NOT_FOUND;
        }
    }

    /**
     * Closes the process's open task, if any, and opens one at nodeId.
     */
    private void open(Proc proc, String nodeId) {
        if (proc.task != null) {
            proc.task.open = false;
        }
        Task task = new Task("T" + (tasks.size() + 1), proc, nodeId);
        tasks.put(task.id, task);
        proc.task = task;
    }

    private static void end(Proc proc) {
        if (proc.task != null) {
            proc.task.open = false;
            proc.task = null;
        }
        proc.status = "terminated";
    }

    private static void record(Proc proc, String nodeId, String taskId, String commandType, String comment,
                               String userId, String agentId) {
        String time = now();
        Map<String, Object> json = map("task_instance_id", taskId, "node_id", nodeId, "command_type", commandType,
                "task_comment", comment, "assignee_list", assignees(userId == null ? Collections.<String>emptyList()
                        : Collections.singletonList(userId)),
                "agent_id", agentId, "agent", agentId == null ? null : map("user_id", agentId),
                "create_time", time, "end_time", time, "draft", "tempSave".equals(commandType));
        proc.records.add(new Record(userId, json));
    }

    private static Map<String, Object> position(Proc proc, String nodeId) {
        return map("business_key", proc.businessKey, "process_definition_key", proc.definitionKey, "node_id", nodeId,
                "process_location", location(proc), "process_status", proc.status);
    }

    private static String location(Proc proc) {
        return proc.task == null ? null : proc.task.nodeId;
    }

    /**
     * node1 leads to node2, node2 to node3 and so on; any other node leads to node1.
     */
    private static String nextNode(String nodeId) {
        return nodeId.matches("node\\d+") ? "node" + (Integer.parseInt(nodeId.substring(4)) + 1) : "node1";
    }

    private Proc running(String id) {
        Proc proc = known(processes, id, "process");
        if (!"running".equals(proc.status)) {
            throw new Refused(409, "process " + id + " is " + proc.status);
        }
        return proc;
    }

    private Task openTask(String id) {
        Task task = known(tasks, id, "task");
        if (!task.open) {
            throw new Refused(409, "task " + id + " is not open");
        }
        return task;
    }

    private static <T> T known(Map<String, T> items, String id, String what) {
        T item = id == null ? null : items.get(id);
        if (item == null) {
            throw new Refused(404, "unknown " + what + " " + id);
        }
        return item;
    }

    private static String required(Map<String, Object> biz, String key) {
        String value = str(biz, key);
        if (value == null || value.isEmpty()) {
            throw new Refused(400, key + " is missing");
        }
        return value;
    }

    private static String str(Map<String, Object> biz, String key) {
        Object value = biz.get(key);
        return value == null ? null : value.toString();
    }

    private static List<String> split(String commaSeparated) {
        List<String> items = new ArrayList<>();
        for (String item : commaSeparated.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static List<Object> assignees(List<String> userIds) {
        List<Object> list = new ArrayList<>();
        for (String userId : userIds) {
            list.add(map("assignee_id", userId));
        }
        return list;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Proc {
        final String id;
        final String definitionKey;
        final String businessKey;
        final List<Record> records = new ArrayList<>();
        String status = "running";
        /**
         * The open task; null once the process has ended.
         */
        Task task;

        Proc(String id, String definitionKey, String businessKey) {
            this.id = id;
            this.definitionKey = definitionKey;
            this.businessKey = businessKey;
        }
    }

    private static class Task {
        final String id;
        final Proc proc;
        final String nodeId;
        final String createTime = now();
        /**
         * Empty: the task waits for any user.
         */
        List<String> assignees = new ArrayList<>();
        boolean open = true;
        boolean draft;

        Task(String id, Proc proc, String nodeId) {
            this.id = id;
            this.proc = proc;
            this.nodeId = nodeId;
        }
    }

    /**
     * What a user did in a process, as the done list shows it.
     */
    private static class Record {
        final String userId;
        final Map<String, Object> json;

        Record(String userId, Map<String, Object> json) {
            this.userId = userId;
            this.json = json;
        }
    }

    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
