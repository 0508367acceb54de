/*
 * Checks the service end to end over HTTP, through TestRestTemplate or the econtract-api Feign
 * clients; a repository is used only to seed a secret row. JUnit builds a new instance per test,
 * so each test gets its own nanoTime tenant id and its rows and file names cannot clash with other
 * runs. Replies are read as raw maps, so assertions look at the code string and at keys inside the
 * result.
 */
package com.calnelor.tower.econtract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnelor.tower.econtract.client.EContractFeignClient;
import com.calnelor.tower.econtract.client.ESealFeignClient;
import com.calnelor.tower.econtract.dao.SecretStoreDao;
import com.calnelor.tower.econtract.entity.SecretStore;
import com.calnelor.tower.econtract.model.ContractCreationRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.SealUploadRequest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.http.HttpMessageConvertersAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Runs the service on a random port against MariaDB (database econtract_test) with the Fadada
 * stand-in. Provider 0 means the default, set to dummy here.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/econtract_test?createDatabaseIfNotExist=true",
        "econtract.default=dummy", "eseal.default=dummy"})
class EContractApplicationTests {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private SecretStoreDao secretStoreDao;

    @LocalServerPort
    private int port;

    // Also appears in every URL path and in the uploaded file names.
    private final long tenantId = System.nanoTime();
    private long secretId;

    @BeforeEach
    void provisionSecret() {
        SecretStore secret = new SecretStore();
        secret.setAccessId("app-" + tenantId);
        secret.setAccessSecret("secret");
        secret.setCustomerId("customer");
        // The id exists only after save, so the config bodies must be built after this has run.
        secretId = secretStoreDao.save(secret).getId();
    }

    @Test
    void contractsThroughFadada() throws Exception {
        configure(1, 1);
        // Writes a local file with the same name as the upload, then checks that the upload left
        // its content unchanged before removing it.
        Path sameName = Files.write(Paths.get("template-" + tenantId + ".pdf"), "another upload".getBytes());
        Map<String, Object> upload = upload(1);
        assertEquals("another upload", new String(Files.readAllBytes(sameName)));
        Files.delete(sameName);
        String templateId = (String) result(upload).get("templateId");
        assertNotNull(templateId);

        Map<String, Object> created = call(HttpMethod.POST, "/contracts?appId=1&companyId=1", contract(templateId), null);
        String contractId = (String) result(created).get("contractId");
        assertNotNull(contractId);
        assertNotNull(result(created).get("downloadUrl"));
        assertNotNull(result(created).get("internalUrl"));
        // A template id the service never issued must give code ELCCZZ1002.
        assertEquals("ELCCZZ1002", call(HttpMethod.POST, "/contracts?appId=1&companyId=1", contract("missing"), null).get("code"));

        // The auto flag is appended per call. With true the reply must carry a download URL; with
        // false the same body must give ELCCZZ0400.
        String sign = "/contracts/" + contractId + "/signature?appId=1&companyId=1&auto=";
        Map<String, Object> signBody = new HashMap<>();
        signBody.put("transactionId", "tx-1");
        signBody.put("parameters", map("signKeyword", "乙方"));
        assertNotNull(result(call(HttpMethod.POST, sign + "true", signBody, null)).get("downloadUrl"));
        assertEquals("ELCCZZ0400", call(HttpMethod.POST, sign + "false", signBody, null).get("code"));

        // download=false must give a link under internalUrl and download=true one under
        // downloadUrl, and the two links must differ.
        String obtain = "/contracts/" + contractId + "?appId=1&companyId=1&download=";
        String viewUrl = (String) result(call(HttpMethod.GET, obtain + "false", null, null)).get("internalUrl");
        String downloadUrl = (String) result(call(HttpMethod.GET, obtain + "true", null, null)).get("downloadUrl");
        assertNotNull(viewUrl);
        assertNotNull(downloadUrl);
        assertNotEquals(viewUrl, downloadUrl);
    }

    @Test
    void sealAsImageOrTextButNotBoth() {
        configure(1, 1);
        String seals = "/seals?appId=1&companyId=1";
        // An image alone must produce a sealId, while the same image together with sealBody must
        // give ELCCZZ0400.
        assertNotNull(result(call(HttpMethod.POST, seals, map("sealImageBase64", "iVBORw0KGgo="), null)).get("sealId"));
        Map<String, Object> both = map("sealBody", "示例公司");
        both.put("sealImageBase64", "iVBORw0KGgo=");
        assertEquals("ELCCZZ0400", call(HttpMethod.POST, seals, both, null).get("code"));
    }

    /** The econtract-api Feign clients, enabled together under Spring Boot's defaults, as a caller joins them. */
    @Test
    void feignClientsUploadTemplateCreateContractAndUploadSeal() {
        configure(1, 1);
        // A second Spring context with no web server acts as the caller and points the clients at
        // this server's random port. try-with-resources closes it when the test ends.
        try (ConfigurableApplicationContext caller = new SpringApplicationBuilder(FeignCaller.class)
                .web(WebApplicationType.NONE).properties("econtract.service.url=http://127.0.0.1:" + port).run()) {
            EContractFeignClient contracts = caller.getBean(EContractFeignClient.class);
            DefaultResponse uploaded = contracts.uploadTemplate(tenantId, 1L, 1L,
                    new MockMultipartFile("multipartFile", "feign-" + tenantId + ".pdf", null, "template ${name}".getBytes()));
            assertEquals("ELCCZZ0200", uploaded.getCode());
            ContractCreationRequest contract = new ContractCreationRequest();
            contract.setTemplateId((String) ((Map<?, ?>) uploaded.getResult()).get("templateId"));
            contract.setContractTitle("Lease");
            contract.setParameterMap(map("name", "Zhang"));
            assertNotNull(((Map<?, ?>) contracts.createContract(tenantId, 1L, 1L, contract).getResult()).get("contractId"));
            DefaultResponse seal = caller.getBean(ESealFeignClient.class).uploadSeal(tenantId, 1L, 1L, new SealUploadRequest(null, "示例公司"));
            // A text-only seal must come back with an image under sealImageBase64.
            assertNotNull(((Map<?, ?>) seal.getResult()).get("sealImageBase64"));
        }
    }

    // Imports only message converters and Feign, not full auto-configuration, and has no component
    // scan, so the caller context starts no datasource of its own.
    @ImportAutoConfiguration({HttpMessageConvertersAutoConfiguration.class, FeignAutoConfiguration.class})
    @EnableFeignClients(clients = {EContractFeignClient.class, ESealFeignClient.class})
    static class FeignCaller {
    }

    @Test
    void tenantConfigNeedsUserAndIsCreatedReadUpdatedDeleted() {
        String conf = "/tenant-conf?appId=1&companyId=1";
        // Without the X-User-Id header, both reading and creating must give ELCCZZ0401.
        assertEquals("ELCCZZ0401", call(HttpMethod.GET, conf, null, null).get("code"));
        assertEquals("ELCCZZ0401", call(HttpMethod.POST, conf, config(1, 1), null).get("code"));

        assertEquals("ELCCZZ0200", call(HttpMethod.POST, conf, config(1, 1), "7").get("code"));
        List<Map<String, Object>> read = (List<Map<String, Object>>) call(HttpMethod.GET, conf, null, "7").get("result");
        assertEquals(1, read.size());
        // Read through Number because the decoded JSON number's Java type is not fixed.
        assertEquals(7, ((Number) read.get(0).get("createUserId")).intValue());

        // An update by user 8 switches the contract provider to 0 and must record 8 as
        // updateUserId.
        assertEquals("ELCCZZ0200", call(HttpMethod.PUT, conf, config(0, 1), "8").get("code"));
        read = (List<Map<String, Object>>) call(HttpMethod.GET, conf, null, "8").get("result");
        assertEquals(0, read.get(0).get("contractProvider"));
        assertEquals(8, ((Number) read.get(0).get("updateUserId")).intValue());

        assertEquals("ELCCZZ0200", call(HttpMethod.DELETE, conf, null, "8").get("code"));
        assertTrue(((List<?>) call(HttpMethod.GET, conf, null, "8").get("result")).isEmpty());
    }

    @Test
    void providerComesFromTheEnabledTenantConfig() {
        // With no config the upload gives ELCCZZ0500, and a disabled config with provider 0 still
        // does. An enabled one with provider 0 resolves through econtract.default to dummy, which
        // accepts the upload but returns no template id.
        assertEquals("ELCCZZ0500", upload(1).get("code"));
        configure(0, 0);
        assertEquals("ELCCZZ0500", upload(1).get("code"));
        configure(0, 1);
        Map<String, Object> dummy = upload(1);
        assertEquals("ELCCZZ0200", dummy.get("code"));
        assertNull(result(dummy).get("templateId"));
    }

    private void configure(int provider, int status) {
        // Deletes first, so an earlier config in the same test is replaced rather than added to.
        // Both calls run as user 1, and their replies are not checked.
        call(HttpMethod.DELETE, "/tenant-conf?appId=1&companyId=1", null, "1");
        call(HttpMethod.POST, "/tenant-conf?appId=1&companyId=1", config(provider, status), "1");
    }

    private Map<String, Object> config(int provider, int status) {
        // The same provider code and secret id serve both contracts and seals.
        Map<String, Object> body = map("contractProvider", provider);
        body.put("sealProvider", provider);
        body.put("contractSecretId", secretId);
        body.put("sealSecretId", secretId);
        body.put("status", status);
        return body;
    }

    private Map<String, Object> contract(String templateId) {
        Map<String, Object> body = map("templateId", templateId);
        body.put("contractTitle", "Lease");
        body.put("parameterMap", map("name", "Zhang"));
        return body;
    }

    private Map<String, Object> upload(long companyId) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name of its own; overriding getFilename sends the part as
        // a file, so the server can bind it as a multipart file.
        form.add("multipartFile", new ByteArrayResource("template ${name}".getBytes()) {
            @Override
            public String getFilename() {
                return "template-" + tenantId + ".pdf";
            }
        });
        return call(HttpMethod.POST, "/contracts/templates?appId=1&companyId=" + companyId, form, null);
    }

    // Prefixes /{tenantId}/enterprise/v1/econtract and sets X-User-Id only when user is non-null.
    // Error replies are decoded into the same map, since the service sends them as normal bodies.
    private Map<String, Object> call(HttpMethod method, String path, Object body, String user) {
        HttpHeaders headers = new HttpHeaders();
        if (user != null) {
            headers.set("X-User-Id", user);
        }
        return rest.exchange("/" + tenantId + "/enterprise/v1/econtract" + path, method,
                new HttpEntity<>(body, headers), Map.class).getBody();
    }

    // Throws ClassCastException when the result is an error message string.
    private static Map<String, Object> result(Map<String, Object> response) {
        return (Map<String, Object>) response.get("result");
    }

    // Returns a mutable HashMap so callers can add more entries.
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
