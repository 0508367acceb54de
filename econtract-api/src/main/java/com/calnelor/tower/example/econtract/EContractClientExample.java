/*
 * Runs one sequence of remote calls when the context starts and then returns, so the program ends
 * once run finishes. The only data passed from one call to the next is the template id read out of
 * the first reply's result map.
 */
package com.calnelor.tower.example.econtract;

import com.calnelor.tower.econtract.client.EContractFeignClient;
import com.calnelor.tower.econtract.client.ESealFeignClient;
import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.SealUploadRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Example caller of the econtract service through its Feign clients: uploads a small template,
 * creates a contract from the id that comes back and uploads a text seal, printing each answer. The
 * service is at econtract.service.url (default http://127.0.0.1:8090). It sits outside
 * com.calnelor.tower.econtract so that the service's component scan does not pick it up.
 */
@SpringBootApplication
@EnableFeignClients(clients = {EContractFeignClient.class, ESealFeignClient.class})
public class EContractClientExample implements CommandLineRunner {

    @Autowired
    private EContractFeignClient contractClient;

    @Autowired
    private ESealFeignClient sealClient;

    // Tenant, app and company ids default to 1 and go with every call; example.* properties
    // override them.
    @Value("${example.tenant-id:1}")
    private Long tenantId;

    @Value("${example.app-id:1}")
    private Long appId;

    @Value("${example.company-id:1}")
    private Long companyId;

    public static void main(String[] args) {
        // With WebApplicationType.NONE no port is opened, so the JVM can exit after run. The
        // service URL is given as a default property, which command-line arguments can still
        // replace.
        new SpringApplicationBuilder(EContractClientExample.class).web(WebApplicationType.NONE)
                .properties("econtract.service.url=http://127.0.0.1:8090")
                .run(args);
    }

    @Override
    public void run(String... args) {
        // The part is named multipartFile, the same name the tests post under. Its content holds a
        // ${name} placeholder that the parameter map below supplies.
        MockMultipartFile template = new MockMultipartFile("multipartFile", "example-template.pdf",
                "application/pdf", "Contract for ${name}".getBytes(StandardCharsets.UTF_8));
        DefaultResponse uploaded = contractClient.uploadTemplate(tenantId, appId, companyId, template);
        System.out.println("upload template: " + uploaded);
        ContractCreationRequest contract = new ContractCreationRequest();
        // The result is decoded as a generic map, not as TemplateUploadResult, which is why the
        // casts are needed. A failed upload, whose result is an error message string, ends here
        // with a ClassCastException.
        contract.setTemplateId((String) ((Map<?, ?>) uploaded.getResult()).get("templateId"));
        contract.setContractTitle("Example contract");
        contract.setParameterMap(Collections.singletonMap("name", "Zhang San"));
        System.out.println("create contract: " + contractClient.createContract(tenantId, appId, companyId, contract));
        // Passes null first and only text second, the text-seal case.
        System.out.println("upload seal: " + sealClient.uploadSeal(tenantId, appId, companyId, new SealUploadRequest(null, "示例公司")));
    }
}
