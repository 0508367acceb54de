/*
 * Builds a Feign proxy for the template client and uses it for a scripted pass. client() wires the
 * proxy, template() fills in a Template, and main chains the calls. The ids used by modify and
 * delete come from the results of the two add calls, so those adds must succeed first. The client
 * test reuses both helpers.
 */
package com.calnelor.tower.data.convert.example;

import com.calnelor.tower.data.convert.client.DataTemplateClient;
import com.calnelor.tower.data.convert.model.Response;
import com.calnelor.tower.data.convert.model.Template;
import com.calnelor.tower.data.convert.model.TemplateType;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import feign.Feign;

import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.support.ResponseEntityDecoder;
import org.springframework.cloud.openfeign.support.SpringDecoder;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.cloud.openfeign.support.SpringMvcContract;

/**
 * Example of the data-template client: against a data-convert service (the stand-in in
 * stubs/data-convert by default, http://127.0.0.1:8092, or the URL given as first argument) it adds
 * two templates, queries them, modifies one, deletes the other and queries again.
 */
public class DataTemplateExample {

    public static DataTemplateClient client(String url) {
        // One converter set serves both the encoder and the decoder, so request bodies and
        // responses go through the same converters.
        HttpMessageConverters converters = new HttpMessageConverters();
        // SpringMvcContract makes Feign read the Spring request-mapping annotations on the client
        // interface to build each request. ResponseEntityDecoder wraps SpringDecoder so that
        // return values are decoded through the shared converters.
        return Feign.builder().contract(new SpringMvcContract())
                .encoder(new SpringEncoder(() -> converters))
                .decoder(new ResponseEntityDecoder(new SpringDecoder(() -> converters)))
                .target(DataTemplateClient.class, url);
    }

    /**
     * appId and userId are fixed at "example" and 1, so only the name, type and code differ
     * between calls.
     */
    public static Template template(String name, TemplateType type, String code) {
        Template template = new Template();
        template.setTemplateName(name);
        template.setTemplateType(type);
        template.setTemplateCode(code);
        template.setAppId("example");
        template.setUserId(1L);
        return template;
    }

    public static void main(String[] args) {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
        // An optional first argument replaces the default base URL. The test passes its server's
        // random port this way.
        DataTemplateClient client = client(args.length > 0 ? args[0] : "http://127.0.0.1:8092");
        Long tenantId = 1001L;
        Response first = client.addTemplate(tenantId, template("订单导入", TemplateType.IMPORT, "order"));
        Response second = client.addTemplate(tenantId, template("订单导出", TemplateType.EXPORT, "order"));
        System.out.println("add: " + first + "\nadd: " + second);
        System.out.println("query: " + client.queryTemplate(tenantId, "order", 1, 20));
        // The raw Response leaves the result type open, so the JSON mapper picks a number type for
        // it, for example Integer for small ids. Reading it through Number handles either Integer
        // or Long.
        Long firstId = ((Number) first.getResult()).longValue();
        Long secondId = ((Number) second.getResult()).longValue();
        // Modify sends a complete replacement template. It keeps the code "order", so the final
        // query still finds it.
        System.out.println("modify: " + client.modifyTemplate(tenantId, firstId, template("订单导入v2", TemplateType.IMPORT, "order")));
        System.out.println("delete: " + client.deleteTemplate(tenantId, secondId));
        System.out.println("query: " + client.queryTemplate(tenantId, "order", 1, 20));
    }
}
