/*
 * Snake-case naming leaves the one-word keys "zh", "en" and "ja" unchanged. When reading, a key
 * missing from the JSON leaves its field null.
 */
package com.taltetor.bpm.client.model;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * A name in Chinese, English and Japanese.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class MultiLang {

    private String zh;

    private String en;

    private String ja;

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }
}
