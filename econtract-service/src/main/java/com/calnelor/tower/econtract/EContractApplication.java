/*
 * Starts the e-contract service: main passes this class and the command-line arguments to
 * SpringApplication.run, which builds the Spring application context from this class's
 * annotations.
 */
package com.calnelor.tower.econtract;

import com.ctrip.framework.apollo.spring.annotation.EnableApolloConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Component scanning covers only com.calnelor.tower.econtract, and Apollo supplies the
 * configuration.
 */
@SpringBootApplication(scanBasePackages = "com.calnelor.tower.econtract")
@EnableApolloConfig
public class EContractApplication {

    public static void main(String[] args) {
        SpringApplication.run(EContractApplication.class, args);
    }
}
