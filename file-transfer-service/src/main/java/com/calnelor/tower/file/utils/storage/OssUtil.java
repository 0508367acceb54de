/*
 * Spring bean that drives one Aliyun OSS client against a single bucket. init copies the
 * connection settings from OssSettings and builds the client, and the upload, existence-checked
 * delete and browser POST-signature methods then all use that client and bucket. init must have
 * run before any other method is called, because the client is null until then.
 */
package com.calnelor.tower.file.utils.storage;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PolicyConditions;
import com.calnelor.tower.file.storage.oss.OssSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Registered under the explicit bean name "utilsOssUtil", so anything that looks the bean up by
 * name must use that name.
 */
@Component("utilsOssUtil")
public class OssUtil {

    private static final Logger logger = LoggerFactory.getLogger(OssUtil.class);

    @Autowired
    private OssSettings ossSettings;

    public static final String DEFAULT_URL_ENCODE = "UTF-8";

    private String accessId = "";

    private String accessKey = "";

    private String ossEndpoint = "";

    /**
     * Set only in init; every object call goes to this one bucket.
     */
    protected String bucketName = "";

    private String domainName = "";

    private String protocol = "";

    private String downloadInterface;

    /**
     * Null until init, so calling any method on an instance Spring has not initialized fails with
     * a NullPointerException.
     */
    protected OSSClient client = null;

    @PostConstruct
    public void init() {
        this.accessId = ossSettings.getAccessId();
        this.accessKey = ossSettings.getAccessKey();
        this.ossEndpoint = ossSettings.getOssEndpoint();
        this.bucketName = ossSettings.getBucketName();
        this.protocol = ossSettings.getProtocol();
        this.domainName = ossSettings.getDomainName();
        this.downloadInterface = ossSettings.getDownloadInterface();
        // A null, empty or all-blank setting falls back to the built-in download path.
        if (null == this.downloadInterface || this.downloadInterface.trim().length() == 0) {
            this.downloadInterface = "/api/v1/file/security/download";
        }
        // Forces a leading slash, so "api/x" becomes "/api/x"; the default already has one.
        if (!this.downloadInterface.startsWith("/")) {
            this.downloadInterface = "/" + this.downloadInterface;
        }
        this.client = new OSSClient(this.protocol + "://" + this.ossEndpoint, this.accessId, this.accessKey);
    }

    /**
     * 上传
     * @param key
     * @param file
     * @return
     * @throws Exception
     */
    public String uploadFile(String key, MultipartFile file) throws Exception {
        // try-with-resources closes the upload stream even when putObject throws; the key is
        // returned unchanged for the caller to store.
        try (InputStream content = file.getInputStream()) {
            // No content length or type is set here, so the SDK works from the stream alone.
            ObjectMetadata meta = new ObjectMetadata();
            this.client.putObject(bucketName, key, content, meta);
        }
        return key;
    }

    /**
     * 上传
     * @param filePath
     * @return
     * @throws IOException
     */
    public String uploadFile(String filePath) throws IOException {
        // The local path also serves as the object key, so the object is stored under exactly the
        // path that was read.
        File file = new File(filePath);
        //初始化一个OssObjectMetadata
        ObjectMetadata meta = new ObjectMetadata();

        //设置内容长度
        meta.setContentLength(file.length());
        // Tags the object with the day of upload, formatted yyyyMMdd, as user metadata under
        // "folderName".
        Map<String,String> map = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String day = format.format(new Date());
        map.put("folderName",day);
        meta.setUserMetadata(map);
        //初始化一个流, 上传
        try (InputStream content = new FileInputStream(file)) {
            client.putObject(bucketName, filePath, content, meta);
        }
        return filePath;
    }

    /**
     * 删除
     * @param filePath
     * @return
     */
    public boolean deleteFile(String filePath) {
        //检查文件是否存在
        boolean exist = this.client.doesObjectExist(bucketName, filePath);
        // A missing object is logged and reported as false instead of calling deleteObject.
        if (!exist) {
            logger.error("文件不存在,filePath={}", filePath);
            return false;
        }
        //exist 为true删除文件
        logger.info("删除文件,filePath={}", filePath);
        this.client.deleteObject(bucketName, filePath);
        return true;
    }

    /**
     * 生成web浏览器端 OSS上传文件签名，生成的签名会携带上,目的URL中，后面直接传的POST表单中, 结果如下
     * OSSAccessKeyId:
     * policy:
     * signature:
     * 点评：此属于OSS签名方式
     *
     * @param fileDirectory - OSS服务器上要上传的目录路径, e.g.,"f789b5d2c26a489987033454060492a5/"
     * @return 签名信息
     */
    public String generateSignature(String fileDirectory, long expireTime) {
        //expireTime 过期时间（传进来，单位秒,转换成long类型）
        long expireEndTime = System.currentTimeMillis() + expireTime * 1000;
        // expireTime is in seconds, so 600 puts the expiry 600000 ms after the current time.
        Date expiration = new Date(expireEndTime);
        String postPolicy = null;
        String postSignature = null;
        //PolicyConditions：构造需要的上传条件
        PolicyConditions policyConditions = new PolicyConditions();

        //允许的长度范围[0,1048576000]，即限制文件大小最大1000M
        policyConditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, 1048576000);
        // The signed policy only accepts keys that start with fileDirectory, so a browser can
        // upload inside that directory and nowhere else.
        policyConditions.addConditionItem(MatchMode.StartWith, PolicyConditions.COND_KEY, fileDirectory);

        // The policy text goes into the signature computation, but only the signature is returned
        // to the caller.
        postPolicy = this.client.generatePostPolicy(expiration, policyConditions);
        postSignature = this.client.calculatePostSignature(postPolicy);
        logger.info("postSignature:{}", postSignature);
        return postSignature;
    }
}
