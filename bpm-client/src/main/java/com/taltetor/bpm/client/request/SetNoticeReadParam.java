/*
 * Request body with a notice id and an agent value, both set through setters; snake-case naming
 * sends them under the keys notice_id and agent.
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class SetNoticeReadParam {
    private String noticeId;
    private String agent;

    public String getNoticeId() {
        return noticeId;
    }

    public String getAgent() {
        return agent;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }
}
