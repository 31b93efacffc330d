package com.taltetor.bpm.client;

/**
 * Bpm 工厂
 */
public interface BpmServiceFactory {
    /**
     * Init bpm's factory.
     */
    void init();

    /**
     * Destroy bpm's factory.
     */
    void destroy();

    /**
     * Gets bpm process service.
     *
     * @return the bpm process service
     */
    BpmProcessService getBpmProcessService();
}
