package com.fadada.sdk.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fadada.sdk.client.request.ExtsignReq;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Fadada e-contract SDK's base client, which Maven Central does not serve. It
 * makes no remote call: templates and contracts are kept in this JVM's memory, per app id,
 * and each call answers the JSON the econtract service reads (code "100000" on success, another
 * code and a message otherwise). Contract URLs are built from the host the client was given.
 */
public class FddClientBase {

    static final String SUCCESS = "100000";
    static final String NOT_FOUND = "200404";
    static final String BAD_REQUEST = "200400";

    static final Map<String, byte[]> TEMPLATES = new ConcurrentHashMap<>();
    static final Set<String> CONTRACTS = ConcurrentHashMap.newKeySet();

    protected final String appId;
    protected final String version;
    protected final String host;

    public FddClientBase(String appId, String secret, String version, String host) {
        this.appId = appId;
        this.version = version;
        this.host = host;
    }

    /** Keeps the template file's bytes under templateId; a template given only by URL is refused. */
    public String invokeUploadTemplate(String templateId, File file, String docUrl) throws IOException {
        if (templateId == null || file == null) {
            return answer(BAD_REQUEST, "模板编号和模板文件不能为空");
        }
        TEMPLATES.put(key(templateId), Files.readAllBytes(file.toPath()));
        return answer(SUCCESS, "上传模板成功");
    }

    /** Records contractId as a contract made from a stored template; nothing is filled in. */
    public String invokeGenerateContract(String templateId, String contractId, String docTitle, String fontSize,
                                         String fontType, String parameterMap, String dynamicTables) {
        if (!TEMPLATES.containsKey(key(templateId))) {
            return answer(NOT_FOUND, "模板不存在：" + templateId);
        }
        CONTRACTS.add(key(contractId));
        return withUrls(answer(SUCCESS, "合同生成成功"), contractId);
    }

    /** Answers a stored contract's URLs as signed; an unknown contract is refused. */
    public String invokeExtSignAuto(ExtsignReq req) {
        if (!CONTRACTS.contains(key(req.getContract_id()))) {
            return answer(NOT_FOUND, "合同不存在：" + req.getContract_id());
        }
        return withUrls(answer(SUCCESS, "签署成功"), req.getContract_id());
    }

    /** Checks a base64 seal image and answers a new signature id for it. */
    public String invokeaddSignature(String customerId, String signatureImgBase64) {
        try {
            Base64.getDecoder().decode(signatureImgBase64);
        } catch (IllegalArgumentException | NullPointerException e) {
            return answer(BAD_REQUEST, "签章图片不是有效的base64");
        }
        String signatureId = UUID.randomUUID().toString().replace("-", "");
        JSONObject answer = JSON.parseObject(answer(SUCCESS, "上传签章成功"));
        answer.put("data", new JSONObject().fluentPut("signature_id", signatureId));
        return answer.toJSONString();
    }

    /** Draws the seal text as a round SVG seal and answers it base64-encoded. */
    public String invokecustomSignature(String customerId, String content) {
        if (content == null || content.trim().isEmpty()) {
            return answer(BAD_REQUEST, "签章内容不能为空");
        }
        String text = content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"160\" height=\"160\">"
                + "<circle cx=\"80\" cy=\"80\" r=\"75\" fill=\"none\" stroke=\"red\" stroke-width=\"4\"/>"
                + "<text x=\"80\" y=\"86\" fill=\"red\" font-size=\"16\" text-anchor=\"middle\">" + text + "</text></svg>";
        JSONObject answer = JSON.parseObject(answer(SUCCESS, "生成签章成功"));
        answer.put("data", new JSONObject().fluentPut("signature_img_base64",
                Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8))));
        return answer.toJSONString();
    }

    String key(String id) {
        return appId + "/" + id;
    }

    String contractUrl(String action, String contractId) {
        return (host.endsWith("/") ? host : host + "/") + action + "?app_id=" + appId + "&v=" + version
                + "&contract_id=" + contractId;
    }

    private String withUrls(String answer, String contractId) {
        return JSON.parseObject(answer)
                .fluentPut("download_url", contractUrl("downLoadContract.api", contractId))
                .fluentPut("viewpdf_url", contractUrl("viewContract.api", contractId))
                .toJSONString();
    }

    static String answer(String code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg).toJSONString();
    }
}
