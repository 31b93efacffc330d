/*
 * Request body with a single notice instance id, which @JsonProperty sends under the JSON key
 * notice_id rather than the field name.
 */
package com.taltetor.bpm.client.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NoticeInstanceParam {
    @JsonProperty("notice_id")
    private String noticeInstanceId;

    public void setNoticeInstanceId(String noticeInstanceId) {
        this.noticeInstanceId = noticeInstanceId;
    }

    public String getNoticeInstanceId() {
        return noticeInstanceId;
    }
}
