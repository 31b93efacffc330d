package com.taltetor.bpm.client.request;

/**
 * Transient variable 参数基类
 */
public abstract class AbstractTransientVariable {
}
