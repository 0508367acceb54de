/*
 * Boots the whole service on a random port and drives its HTTP routes with a RestTemplate,
 * checking both the JSON envelope (code and result) and the bytes that end up on an in-process
 * ObjectStorageServer. The storage server is started inside the DynamicPropertySource method,
 * before the Spring context exists, so every storage endpoint property can point at its port;
 * AfterAll stops it. Each test instance draws a random tenant id and prefixes its paths and object
 * keys with it, so the records one test writes do not turn up in another's lists. The call, url,
 * putObject, addRecord and uploadFile helpers build all requests.
 */
package com.calnelor.tower.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnelor.billing.data.api.dto.FileDto;
import com.calnelor.billing.data.api.event.DataEvent;
import com.calnelor.billing.data.sender.BillingSender;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.utils.storage.PrivateOssUtil;
import com.calnelor.tower.file.utils.storage.TenantOssUtil;
import com.calnelor.tower.stub.objectstorage.ObjectStorageServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

/**
 * Each file route group through the running service, with MariaDB, the object-storage stand-in on a free
 * port and the billing stand-in. Every test works in a tenant of its own.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ExtendWith(OutputCaptureExtension.class)
class FileTransferServiceApplicationTests {

    /**
     * Static because it is set in the static property method before any test instance exists;
     * tests use it to read and write the storage server directly, bypassing the service.
     */
    static int storagePort;

    @LocalServerPort
    int port;

    @Autowired
    BillingSender<DataEvent> billingSender;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    PrivateOssUtil privateOssUtil;

    @Autowired
    TenantOssUtil tenantOssUtil;

    final ObjectMapper mapper = new ObjectMapper();
    final RestTemplate rest = new RestTemplate(new SimpleClientHttpRequestFactory());
    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * tenant; the upper bound keeps tenant + 1 in the channel test from overflowing.
     */
    final long tenant = ThreadLocalRandom.current().nextLong(1_000_000, Long.MAX_VALUE / 4);

    {
        // Returning false means 4xx and 5xx answers come back as bodies instead of exceptions, so
        // tests can assert on the code field or on a status such as the 404 from the storage
        // server.
        rest.setErrorHandler(new DefaultResponseErrorHandler() {
            @Override
            public boolean hasError(ClientHttpResponse response) {
                return false;
            }
        });
    }

    @DynamicPropertySource
    static void objectStorage(DynamicPropertyRegistry registry) throws Exception {
        // The port comes back from start, and it is the one written into every endpoint below.
        storagePort = ObjectStorageServer.start(0, null);
        String endpoint = "127.0.0.1:" + storagePort;
        // All five endpoint properties point at the same server, so both the OSS buckets and the
        // MINIO bucket live there, told apart only by bucket name ("tower" or "tower-minio").
        for (String key : new String[]{"file.oss.oss-endpoint", "file.oss.private.oss-endpoint", "file.oss.tenant.oss-endpoint",
                "file.minio.endpoint", "file.minio.download-endpoint"}) {
            registry.add(key, () -> endpoint);
        }
    }

    @AfterAll
    static void stop() {
        ObjectStorageServer.stop();
    }

    @Test
    void records() throws Exception {
        // Puts the bytes straight into storage first, since the record route only stores metadata
        // that points at the key.
        putObject("tower", tenant + "/r.txt", "record bytes".getBytes(StandardCharsets.UTF_8));
        String record = "{\"url\":\"" + tenant + "/r.txt\",\"fileType\":\"txt\",\"fileSize\":\"2KB\",\"fileOriginName\":\"r.txt\","
                + "\"storageOrig\":\"oss-public\",\"userId\":1}";
        // The record's new id is the first element of result; posting the same record again must
        // return the same id and publish only one billing event.
        String id = call(HttpMethod.POST, "/fileRecord/" + tenant + "/file/v1/files", record).at("/result/0").asText();
        assertEquals(id, call(HttpMethod.POST, "/fileRecord/" + tenant + "/file/v1/files", record).at("/result/0").asText());
        assertEquals(1, billingSender.getEvents().stream()
                .filter(e -> id.equals(((FileDto) e.getData()).getFileId())).count());

        String lists = "/" + tenant + "/storage/v1/file/file-lists";
        // The list route filters by the ids in the body, by a key, by a key prefix with paging,
        // and by storage origin. With one record, page 2 of size 5 is empty, MINIO finds nothing,
        // and page=0 is refused with code -1.
        assertEquals(id, call(HttpMethod.POST, lists, "[" + id + "]").at("/result/0/fileId").asText());
        assertEquals(id, call(HttpMethod.POST, lists + "?key=" + tenant + "/r&storageOrig=OSS_PUBLIC", "[]").at("/result/0/fileId").asText());
        assertEquals(1, call(HttpMethod.POST, lists + "?keyPrefix=" + tenant + "/&storageOrig=OSS_PUBLIC&page=1&size=5", "[]").at("/result").size());
        assertEquals(0, call(HttpMethod.POST, lists + "?keyPrefix=" + tenant + "/&storageOrig=MINIO", "[]").at("/result").size());
        assertEquals(0, call(HttpMethod.POST, lists + "?keyPrefix=" + tenant + "/&page=2&size=5", "[]").at("/result").size());
        assertEquals("-1", call(HttpMethod.POST, lists + "?page=0", "[]").at("/code").asText());

        String link = call(HttpMethod.POST, "/" + tenant + "/storage/v1/file/share?fileId=" + id + "&accessCode=c0de", null).at("/result").asText();
        assertTrue(link.endsWith("/" + tenant + "/storage/v1/file/share/download?fileId=" + id + "&accessCode=c0de"), link);
        // Keeps only the path from the returned link so the download goes to the local port,
        // whatever host the link was built with.
        String download = link.substring(link.indexOf("/" + tenant + "/"));
        assertEquals("record bytes", rest.getForObject(url(download), String.class));
        // A wrong access code makes the route answer with an error text instead of the file's
        // bytes.
        assertEquals("提取码错误,下载失败!", rest.getForObject(url(download.replace("c0de", "bad")), String.class));

        // The duplicated id is accepted and the object is removed from storage too; a second
        // delete of the same id answers code 0.
        assertEquals("1", call(HttpMethod.DELETE, "/fileRecord/" + tenant + "/file/v1/fileRecords", "[" + id + "," + id + "]").at("/code").asText());
        assertEquals(404, rest.getForEntity("http://127.0.0.1:" + storagePort + "/tower/" + tenant + "/r.txt", byte[].class).getStatusCodeValue());
        assertEquals("0", call(HttpMethod.DELETE, "/fileRecord/" + tenant + "/file/v1/fileRecords", "[" + id + "]").at("/code").asText());
    }

    @Test
    void storage(CapturedOutput output) throws Exception {
        putObject("tower", tenant + "/o.png", png());
        putObject("tower-minio", tenant + "/m.txt", "minio bytes".getBytes(StandardCharsets.UTF_8));
        String oss = addRecord(tenant + "/o.png", "oss-private");
        String minio = addRecord(tenant + "/m.txt", "minio");
        String base = "/" + tenant + "/storage/v1/file/";

        // Asks for a read URL valid for 600 s on the private OSS bucket.
        String read = call(HttpMethod.GET, base + "records/" + oss + "/signature/r?expireTime=600&storageOrig=OSS_PRIVATE", null).at("/result").asText();
        // Pulls the Expires query value, in epoch seconds, out of the URL; it must lie more than
        // 500 s ahead, leaving slack for the time the call took.
        long expires = Long.parseLong(read.replaceAll(".*Expires=(\\d+).*", "$1"));
        assertTrue(expires > System.currentTimeMillis() / 1000 + 500, read);
        // URI.create keeps the signed query as it is; a String URL would be expanded as a URI
        // template and its encoded characters encoded again.
        assertArrayEquals(png(), rest.getForObject(URI.create(read), byte[].class));
        String readMinio = call(HttpMethod.GET, base + "records/" + minio + "/signature/r?expireTime=600&storageOrig=MINIO", null).at("/result").asText();
        assertEquals("minio bytes", rest.getForObject(URI.create(readMinio), String.class));
        // Record 1 does not belong to this tenant, so no URL is produced and code is 0.
        assertEquals("0", call(HttpMethod.GET, base + "records/1/signature/r?expireTime=600&storageOrig=OSS_PRIVATE", null).at("/code").asText());
        // Objects under the public/ prefix in the MINIO bucket must stay readable through their
        // URL, and the bucket policy fetched with ?policy must name that prefix.
        putObject("tower-minio", "public/" + tenant + "/p.txt", "public bytes".getBytes(StandardCharsets.UTF_8));
        String publicMinio = addRecord("public/" + tenant + "/p.txt", "minio");
        String readPublic = call(HttpMethod.GET, base + "records/" + publicMinio + "/signature/r?expireTime=600&storageOrig=MINIO", null).at("/result").asText();
        assertEquals("public bytes", rest.getForObject(URI.create(readPublic), String.class));
        String bucketPolicy = rest.getForObject("http://127.0.0.1:" + storagePort + "/tower-minio?policy", String.class);
        assertTrue(bucketPolicy.contains("arn:aws:s3:::tower-minio/public/*"), bucketPolicy);

        // For OSS the write signature is a POST form: the path is echoed back, and encodePolicy is
        // Base64 JSON that must carry the size range and the key.
        JsonNode post = call(HttpMethod.GET, base + "signature/w?filePath=" + tenant + "/new.txt&expireTime=600&storageOrig=OSS_PUBLIC", null).at("/result");
        assertEquals(tenant + "/new.txt", post.get("filePath").asText());
        String policy = new String(java.util.Base64.getDecoder().decode(post.get("encodePolicy").asText()), StandardCharsets.UTF_8);
        assertTrue(policy.contains("content-length-range") && policy.contains(tenant + "/new.txt"), policy);
        assertFalse(post.get("signature").asText().isEmpty());
        // For MINIO the write signature is a plain URL; a PUT to it must put the bytes under the
        // tenant key in the MINIO bucket.
        String put = call(HttpMethod.GET, base + "signature/w?filePath=" + tenant + "/put.txt&expireTime=600&storageOrig=MINIO", null).at("/result").asText();
        rest.put(URI.create(put), "put bytes");
        assertEquals("put bytes", rest.getForObject("http://127.0.0.1:" + storagePort + "/tower-minio/" + tenant + "/put.txt", String.class));

        // The 60×40 test image must come back from the thumbnail URL scaled to exactly 30 wide and
        // 20 high.
        String thumbnail = call(HttpMethod.GET, base + "records/" + oss + "/thumbnail?height=20&width=30", null).at("/result").asText();
        BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(rest.getForObject(URI.create(thumbnail), byte[].class)));
        assertEquals(30, image.getWidth());
        assertEquals(20, image.getHeight());

        assertTrue(call(HttpMethod.GET, base + "exist?filePath=" + tenant + "/o.png&storageOrig=OSS_PRIVATE", null).asBoolean());
        assertFalse(call(HttpMethod.GET, base + "exist?filePath=" + tenant + "/none.png&storageOrig=OSS_PRIVATE", null).asBoolean());
        // CapturedOutput holds everything written to standard out during this test, including the
        // service's console logging.
        assertFalse(output.getOut().contains("local-key"));
    }

    /** The private and tenant bucket utils, with the methods they inherit from utils.storage.OssUtil. */
    @Test
    void privateAndTenantBucketUtils() throws Exception {
        // The object has to exist first, because deleteFile returns false for a missing key.
        putObject("tower", tenant + "/t.txt", "tenant bytes".getBytes(StandardCharsets.UTF_8));
        assertTrue(tenantOssUtil.deleteFile(tenant + "/t.txt"));
        assertFalse(privateOssUtil.generateSignature(tenant + "/", 600).isEmpty());
        // Both utils must sign a policy whose text contains the key they were given.
        for (SignatureResult post : new SignatureResult[]{privateOssUtil.generateSignatureResult(tenant + "/k.txt", 600L),
                tenantOssUtil.generateSignatureResult(tenant + "/k.txt", 600L)}) {
            String policy = new String(java.util.Base64.getDecoder().decode(post.getEncodePolicy()), StandardCharsets.UTF_8);
            assertTrue(policy.contains(tenant + "/k.txt"), policy);
        }
    }

    @Test
    void watermarkAndCrypto() throws Exception {
        // The watermark route rewrites the stored object in place, so the test compares the stored
        // bytes with a freshly drawn PNG.
        putObject("tower", tenant + "/w.png", png());
        String id = addRecord(tenant + "/w.png", "oss-public");
        String watermark = "/" + tenant + "/storage/v1/file/records/%s/watermark";
        String style = "{\"style\":\"image/watermark,text_VG93ZXI\",\"storageOrig\":\"oss-public\"}";
        assertEquals("1", call(HttpMethod.POST, String.format(watermark, id), style).at("/code").asText());
        byte[] marked = rest.getForObject("http://127.0.0.1:" + storagePort + "/tower/" + tenant + "/w.png", byte[].class);
        assertFalse(java.util.Arrays.equals(png(), marked));
        // Record 1 is not in this tenant, so the watermark call answers code 0 instead of 1.
        assertEquals("0", call(HttpMethod.POST, String.format(watermark, 1), style).at("/code").asText());

        // The encoded text travels back as a path segment, so decoding it must restore the
        // original text exactly.
        String encoded = call(HttpMethod.POST, "/" + tenant + "/storage/v1/oss/encode/secret-text", null).at("/result").asText();
        assertNotEquals("secret-text", encoded);
        assertEquals("secret-text", call(HttpMethod.POST, "/" + tenant + "/storage/v1/oss/decode/" + encoded, null).at("/result").asText());
    }

    @Test
    void channel() throws Exception {
        // Writes the channel row straight into the table; the next tenant id has no row and falls
        // back to "OSS".
        jdbc.update("INSERT INTO file_channel (tenant_id, app_id, channel) VALUES (?, ?, ?)", tenant, "app", "MINIO");
        assertEquals("MINIO", call(HttpMethod.GET, "/" + tenant + "/storage/v1/file/channel?appId=app", null).at("/result").asText());
        assertEquals("OSS", call(HttpMethod.GET, "/" + (tenant + 1) + "/storage/v1/file/channel?appId=app", null).at("/result").asText());
    }

    @Test
    void privileges() throws Exception {
        String users = "/" + tenant + "/storage/v1/file/records/" + tenant + "/users";
        // An empty userIds list is refused with -1, while a list holding a repeated id is
        // accepted.
        assertEquals("-1", call(HttpMethod.POST, users, "{\"userId\":1,\"userIds\":[]}").at("/code").asText());
        assertEquals("1", call(HttpMethod.POST, users, "{\"userId\":1,\"userIds\":[2,3,3]}").at("/code").asText());
        // User 3 was granted and answers true, user 9 was not and answers false; record 1 has no
        // grants from this test and answers true for user 9.
        assertTrue(call(HttpMethod.GET, users + "?userId=3", null).asBoolean());
        assertFalse(call(HttpMethod.GET, users + "?userId=9", null).asBoolean());
        assertTrue(call(HttpMethod.GET, "/" + tenant + "/storage/v1/file/records/1/users?userId=9", null).asBoolean());
    }

    @Test
    void upload() throws Exception {
        String upload = "/fileUpload/" + tenant + "/file/v1/uploadFile?userId=5&appId=app&filePath=docs&flag=";
        // With flag=false a second upload of the same file is refused with code 0, and flag=true
        // returns the first upload's id.
        String id = uploadFile(upload + "false").at("/result").asText();
        assertEquals("0", uploadFile(upload + "false").at("/code").asText());
        assertEquals(id, uploadFile(upload + "true").at("/result").asText());
        // The stored key is built from tenant, userId and filePath, so the file is listed under
        // tenant/5/docs/ on the private OSS bucket.
        JsonNode listed = call(HttpMethod.POST, "/" + tenant + "/storage/v1/file/file-lists?keyPrefix=" + tenant
                + "/5/docs/&storageOrig=OSS_PRIVATE", "[]").at("/result/0");
        assertEquals(id, listed.get("fileId").asText());
        assertEquals("u.txt", listed.get("fileOriginName").asText());
    }

    private JsonNode uploadFile(String path) throws Exception {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no filename by default, and without one the form part is not
        // written as a file, so the server would not see a multipart file named u.txt.
        form.add("file", new ByteArrayResource("uploaded".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return "u.txt";
            }
        });
        return mapper.readTree(rest.postForObject(url(path), form, String.class));
    }

    private String addRecord(String key, String storageOrig) throws Exception {
        // Every record made here claims type png and size 1KB, whatever the object really holds;
        // the id comes back as the first element of result.
        return call(HttpMethod.POST, "/fileRecord/" + tenant + "/file/v1/files", "{\"url\":\"" + key
                + "\",\"fileType\":\"png\",\"fileSize\":\"1KB\",\"storageOrig\":\"" + storageOrig + "\"}").at("/result/0").asText();
    }

    private JsonNode call(HttpMethod method, String path, String json) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // A null json sends an empty body; the body is parsed as a tree so tests can read any
        // field with a JSON pointer.
        return mapper.readTree(rest.exchange(url(path), method, new HttpEntity<>(json, headers), String.class).getBody());
    }

    private void putObject(String bucket, String key, byte[] data) {
        rest.put("http://127.0.0.1:" + storagePort + "/" + bucket + "/" + key, data);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Draws a blank 60×40 RGB image; tests compare stored bytes with a new call, so they rely
        // on the same image encoding the same way each time.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
