/*
 * Runs one pass through the client at startup: Spring passes the BpmProcessService to the
 * constructor, then run starts a process, reads its task lists, approves the first open task and
 * reads the lists again, printing each Response as JSON. Each step uses an id taken from the
 * previous answer, so the calls must run in this order. The run stops early when a call gives a
 * non-zero code or when no task is open.
 */
package com.taltetor.bpm.example;

import com.taltetor.bpm.client.BpmProcessService;
import com.taltetor.bpm.client.constant.CommandType;
import com.taltetor.bpm.client.model.ProcessTasksResult;
import com.taltetor.bpm.client.model.Response;
import com.taltetor.bpm.client.model.StartProcessResult;
import com.taltetor.bpm.client.util.JsonUtils;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Example: with the BpmProcessService that BpmClientAutoConfiguration makes from
 * application.properties, starts a process, approves the task that opened, and prints the answers
 * and the initiator's task list.
 * Arguments: tenantId initiatorId processDefinitionKey businessKey
 */
@SpringBootApplication
public class BpmClientExampleApplication implements CommandLineRunner {

    private final BpmProcessService bpmProcessService;

    public BpmClientExampleApplication(BpmProcessService bpmProcessService) {
        this.bpmProcessService = bpmProcessService;
    }

    public static void main(String[] args) {
        SpringApplication.run(BpmClientExampleApplication.class, args);
    }

    @Override
    public void run(String... args) {
        // Any other count prints the usage line and returns before any call to the server.
        if (args.length != 4) {
            System.out.println("usage: <tenantId> <initiatorId> <processDefinitionKey> <businessKey>");
            return;
        }
        String tenantId = args[0];
        String initiatorId = args[1];
        Response<StartProcessResult> started = bpmProcessService.startProcess(tenantId, initiatorId, args[2], args[3], null);
        print("started", started);
        // A non-zero code is taken as failure, and getData is not read then, because the process
        // id comes from it.
        if (started.getCode() != 0) {
            return;
        }
        String processInstanceId = started.getData().getProcessInstanceId();
        Response<ProcessTasksResult> tasks = bpmProcessService.getProcessTasks(tenantId, processInstanceId, initiatorId);
        // The || leaves getData unread when the code is non-zero; when no task is open there is
        // nothing to approve, so the answer is printed and the run ends.
        if (tasks.getCode() != 0 || tasks.getData().getTodoList().isEmpty()) {
            print("tasks", tasks);
            return;
        }
        String taskInstanceId = tasks.getData().getTodoList().get(0).getTaskInstanceId();
        print("approved", bpmProcessService.general(tenantId, CommandType.GENERAL.type(), taskInstanceId, initiatorId,
                "Approved by the example", null, null));
        // Reading the lists again after the approval shows where the process moved.
        print("tasks", bpmProcessService.getProcessTasks(tenantId, processInstanceId, initiatorId));
    }

    private static void print(String what, Response<?> response) {
        // Prints the whole Response, code and message included, not only its data.
        System.out.println(what + ": " + JsonUtils.toJsonString(response));
    }
}
