/*
 * Starts the file transfer service as a Spring Boot application, with asynchronous methods and
 * Apollo-backed configuration turned on.
 */
package com.calnelor.tower.file;

import com.ctrip.framework.apollo.spring.annotation.EnableApolloConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * Scans everything under com.calnelor for beans, but only the two listed DAO packages are
 * registered as MyBatis mappers.
 */
@EnableAsync
@SpringBootApplication(scanBasePackages={"com.calnelor"})
@EnableApolloConfig
@ComponentScan("com.calnelor")
@MapperScan({"com.calnelor.tower.file.repository.dao", "com.calnelor.tower.file.repository.daoext"})
public class FileTransferServiceApplication implements CommandLineRunner{

	// Hands control to Spring Boot, which builds the context from the annotations above and then
	// calls run.
	public static void main(String[] args) {
		SpringApplication.run(FileTransferServiceApplication.class, args);
	}

	// Spring calls this once the context is ready; the body is empty, so no startup work happens
	// here.
	@Override
	public void run(String... args) throws Exception {
	}
}
