/*
 * Two-value sort order, ASC or DESC; Jackson writes each constant by its name.
 */
package com.taltetor.bpm.client.model.wfcrawmodel;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public enum TimeSort {
    ASC,
    DESC
}
