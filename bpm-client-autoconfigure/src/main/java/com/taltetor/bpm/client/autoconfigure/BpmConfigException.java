/*
 * Unchecked exception the auto-configuration throws for an invalid configured protocol.
 */
package com.taltetor.bpm.client.autoconfigure;

public class BpmConfigException extends RuntimeException {
    public BpmConfigException(String msg) {
        super(msg);
    }
}
