package com.taltetor.bpm.client;

/**
 * Bpm client interface.
 */
public interface BpmClient {

}
