/*
 * Stand-in for the data-convert service, which is not part of this repository: it serves the four
 * template routes of DataTemplateApi (data-convert-api) on port 8092, keeping each tenant's templates in
 * memory under ids it assigns. Answers use the service's envelope: code "1" (ok) or "0" (failed),
 * message, result.
 */
package com.calnelor.tower.stub.dataconvert;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class DataConvertStubApplication {

    private final Map<Long, Map<Long, Map<String, Object>>> templates = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    public static void main(String[] args) {
        new SpringApplicationBuilder(DataConvertStubApplication.class).properties("server.port=8092").run(args);
    }

    @PostMapping("/{tenantId}/storage/v1/template")
    public Map<String, Object> addTemplate(@PathVariable Long tenantId, @RequestBody Map<String, Object> template) {
        long id = ids.incrementAndGet();
        template.put("id", id);
        tenant(tenantId).put(id, template);
        return response("1", "新增成功", id);
    }

    @DeleteMapping("/{tenantId}/storage/v1/{id}/template")
    public Map<String, Object> deleteTemplate(@PathVariable Long tenantId, @PathVariable Long id) {
        return tenant(tenantId).remove(id) == null ? response("0", "模版不存在", null) : response("1", "删除成功", id);
    }

    @PutMapping("/{tenantId}/storage/v1/{id}/template")
    public Map<String, Object> modifyTemplate(@PathVariable Long tenantId, @PathVariable Long id,
                                              @RequestBody Map<String, Object> template) {
        template.put("id", id);
        return tenant(tenantId).replace(id, template) == null ? response("0", "模版不存在", null) : response("1", "修改成功", id);
    }

    /**
     * Pages start at 1 (default 1, size 20); without a templateCode every template matches. The result holds the number of matches and the templates of the page.
     */
    @GetMapping("/{tenantId}/storage/v1/templates")
    public Map<String, Object> queryTemplate(@PathVariable Long tenantId, @RequestParam(value = "templateCode", required = false) String code,
                                             @RequestParam(value = "page", defaultValue = "1") int page,
                                             @RequestParam(value = "size", defaultValue = "20") int size) {
        if (page < 1 || size < 1) {
            return response("0", "page和size必须大于零", null);
        }
        List<Map<String, Object>> found = tenant(tenantId).values().stream()
                .filter(template -> code == null || code.equals(template.get("templateCode"))).collect(Collectors.toList());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", found.size());
        result.put("templates", found.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
        return response("1", "查询成功", result);
    }

    private Map<Long, Map<String, Object>> tenant(Long tenantId) {
        return templates.computeIfAbsent(tenantId, key -> new ConcurrentSkipListMap<>());
    }

    private Map<String, Object> response(String code, String message, Object result) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("message", message);
        response.put("result", result);
        return response;
    }
}
