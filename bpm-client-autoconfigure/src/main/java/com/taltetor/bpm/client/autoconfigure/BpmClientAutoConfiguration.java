/*
 * Spring Boot auto-configuration that builds the BPM client from bound BpmClientProperties when
 * BpmClientConfig and BpmServiceFactory are on the classpath. bpmServiceFactory copies the
 * properties into a BpmClientConfig, rejects any protocol other than http or https, then creates
 * and initializes an HTTP-backed factory. bpmProcessService takes that factory bean and exposes
 * its process service, and each bean is skipped if the application already defines one of its
 * type.
 */
package com.taltetor.bpm.client.autoconfigure;

import com.taltetor.bpm.client.BpmClientConfig;
import com.taltetor.bpm.client.BpmProcessService;
import com.taltetor.bpm.client.BpmServiceFactory;
import com.taltetor.bpm.client.impl.http.HttpBpmServiceFactory;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 自动配置类
 */
@Configuration
@EnableConfigurationProperties(BpmClientProperties.class)
@ConditionalOnClass({BpmClientConfig.class, BpmServiceFactory.class})
public class BpmClientAutoConfiguration {

	private BpmClientProperties bpmClientProperties;

	public BpmClientAutoConfiguration(BpmClientProperties bpmClientProperties) {
		this.bpmClientProperties = bpmClientProperties;
	}
	
	@Bean
	@ConditionalOnMissingBean
	public BpmServiceFactory bpmServiceFactory() {
		BpmClientConfig config = new BpmClientConfig();
		config.setAppId(bpmClientProperties.getAppId());
		config.setAppSecret(bpmClientProperties.getAppSecret());
		config.setEnv(bpmClientProperties.getEnv());
		config.setProtocol(bpmClientProperties.getProtocol());
		// The three URL prefixes are copied only when env is exactly "custom"; for any other env
		// they stay unset.
		if("custom".equals(bpmClientProperties.getEnv())){
			config.setWfcUrlPrefix(bpmClientProperties.getWfcUrlPrefix());
			config.setWfcUrlAssignPrefix(bpmClientProperties.getWfcUrlAssignPrefix());
			config.setWfcUrlTaskPrefix(bpmClientProperties.getWfcUrlTaskPrefix());
		}

		// 校验协议
		String protocol = bpmClientProperties.getProtocol();
		// The comparison is case-sensitive, so "HTTPS" or a null protocol throws and the factory
		// bean is not created.
		if (!ProtocolConstant.HTTP.equals(protocol) &&
				!ProtocolConstant.HTTPS.equals(protocol)) {
			throw new BpmConfigException("Protocol must be http or thrift.");
		}

		config.setSocketTimeout(bpmClientProperties.getSocketTimeout());
		config.setConnectTimeout(bpmClientProperties.getConnectTimeout());

		HttpBpmServiceFactory factory = new HttpBpmServiceFactory(config);
		// init runs before the factory is returned, so bpmProcessService receives an initialized
		// factory.
		factory.init();
		return factory;
	}

	@Bean
	@ConditionalOnMissingBean
	public BpmProcessService bpmProcessService(BpmServiceFactory factory) {
		return factory.getBpmProcessService();
	}

}
