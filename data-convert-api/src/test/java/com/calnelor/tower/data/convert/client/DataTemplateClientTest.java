/*
 * Starts the stub application once for the whole class and points the example's Feign client at
 * it. It then runs a single round trip under tenant 7: two adds, paged queries, a modify, a delete
 * and a final query. The static fields are shared by every test, set up before the first test and
 * closed after the last.
 */
package com.calnelor.tower.data.convert.client;

import static com.calnelor.tower.data.convert.example.DataTemplateExample.template;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.calnelor.tower.data.convert.example.DataTemplateExample;
import com.calnelor.tower.data.convert.model.Response;
import com.calnelor.tower.data.convert.model.Template;
import com.calnelor.tower.data.convert.model.TemplateType;
import com.calnelor.tower.stub.dataconvert.DataConvertStubApplication;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

class DataTemplateClientTest {

    static ConfigurableApplicationContext stub;
    static DataTemplateClient client;

    @BeforeAll
    static void start() {
        // Port 0 makes Spring Boot pick a free port. The port actually bound is then read back
        // from local.server.port.
        stub = new SpringApplicationBuilder(DataConvertStubApplication.class).properties("server.port=0").run();
        client = DataTemplateExample.client("http://127.0.0.1:" + stub.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stop() {
        stub.close();
    }

    @Test
    void addQueryModifyDeleteRoundTrip() {
        Template withFile = template("a", TemplateType.IMPORT, "rt");
        withFile.setFile("a,b\n1,2".getBytes());
        long first = ((Number) client.addTemplate(7L, withFile).getResult()).longValue();
        long second = ((Number) client.addTemplate(7L, template("b", TemplateType.EXPORT, "rt")).getResult()).longValue();
        // With size 1, page 2 holds only "b", the second template added, so paging starts at 1 and
        // keeps the order of insertion.
        assertThat(templates(client.queryTemplate(7L, "rt", 2, 1))).extracting(t -> t.get("templateName")).containsExactly("b");
        // Jackson writes a byte array as a Base64 string, so the file comes back as text in the
        // untyped map.
        assertThat(templates(client.queryTemplate(7L, "rt", 1, 1)).get(0).get("file")).isEqualTo(Base64.getEncoder().encodeToString("a,b\n1,2".getBytes()));

        assertThat(client.modifyTemplate(7L, first, template("a2", TemplateType.IMPORT, "rt")).getCode()).isEqualTo(Response.OK);
        assertThat(client.deleteTemplate(7L, second).getCode()).isEqualTo(Response.OK);

        Response<Map> page = client.queryTemplate(7L, "rt", 1, 20);
        // Only the modified template remains after the delete. The total is compared with Integer
        // 1 because the untyped map decodes small numbers as Integer.
        assertThat(page.getResult().get("total")).isEqualTo(1);
        assertThat(templates(page)).extracting(t -> t.get("templateName"), t -> t.get("templateType"))
                .containsExactly(tuple("a2", "IMPORT"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> templates(Response<Map> page) {
        // The cast is unchecked because the result is a raw Map. A missing "templates" key would
        // return null here.
        return (List<Map<String, Object>>) page.getResult().get("templates");
    }
}
