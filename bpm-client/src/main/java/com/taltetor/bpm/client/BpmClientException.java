/*
 * Unchecked exception that carries a message and, in its second constructor, a wrapped cause.
 */
package com.taltetor.bpm.client;

/**
 * 异常
 */
public class BpmClientException extends RuntimeException {
    public BpmClientException(String msg) {
        super(msg);
    }

    public BpmClientException(String msg, Throwable e) {
        super(msg, e);
    }
}
