/*
 * Checks the BPM auto-configuration with ApplicationContextRunner, which builds a small context on
 * each run and reports its beans or its startup failure. A shared runner supplies the credentials,
 * env "custom" and a URL prefix. Each test adds only the protocol or a bean of the application's
 * own, so the outcome turns on that one change.
 */
package com.taltetor.bpm.client.autoconfigure;

import com.taltetor.bpm.client.BpmProcessService;
import com.taltetor.bpm.client.BpmServiceFactory;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.core.io.support.SpringFactoriesLoader;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

class BpmClientAutoConfigurationTest {

    /**
     * ApplicationContextRunner is immutable: withPropertyValues and withBean return new runners,
     * so this base never gains a protocol and each test starts from the same four keys.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(BpmClientAutoConfiguration.class))
            .withPropertyValues(
                    "bpm.client.app-id=app-1",
                    "bpm.client.app-secret=secret-1",
                    "bpm.client.env=custom",
                    "bpm.client.wfc-url-prefix=localhost:8089/wfc");

    @Test
    void isRegisteredWithSpringBoot() {
        // Reads the META-INF/spring.factories entries under the EnableAutoConfiguration key;
        // without that listing Spring Boot would not load the class on its own.
        assertThat(SpringFactoriesLoader.loadFactoryNames(EnableAutoConfiguration.class, getClass().getClassLoader()))
                .contains(BpmClientAutoConfiguration.class.getName());
    }

    @Test
    void propertiesGiveAFactoryAndAProcessService() {
        runner.withPropertyValues("bpm.client.protocol=http").run(context -> {
            assertThat(context).hasNotFailed();
            assertThat(context).hasSingleBean(BpmServiceFactory.class);
            assertThat(context).hasSingleBean(BpmProcessService.class);
        });
    }

    @Test
    void protocolOtherThanHttpOrHttpsStopsStartup() {
        runner.withPropertyValues("bpm.client.protocol=ftp").run(context ->
                assertThat(context).getFailure().hasRootCauseInstanceOf(BpmConfigException.class));
        // The shared runner sets no protocol, so this run covers the missing value.
        runner.run(context ->
                assertThat(context).getFailure().hasRootCauseInstanceOf(BpmConfigException.class));
    }

    @Test
    void applicationsOwnFactoryIsKeptAndGivesTheProcessService() {
        BpmServiceFactory own = mock(BpmServiceFactory.class);
        BpmProcessService service = mock(BpmProcessService.class);
        // Stubbed before the run because beans are created while the context starts, and the
        // service bean must then be this very object.
        when(own.getBpmProcessService()).thenReturn(service);

        runner.withBean(BpmServiceFactory.class, () -> own).run(context -> {
            assertThat(context.getBean(BpmServiceFactory.class)).isSameAs(own);
            assertThat(context.getBean(BpmProcessService.class)).isSameAs(service);
        });
    }
}
