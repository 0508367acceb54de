/*
 * Signs uploads, presigns links, processes images and forms URLs against the tenant-shared OSS
 * bucket configured by TenantOssSettings. init builds the client, and the other methods go through
 * that client. Besides the exact-key upload signature, it also produces a bare POST signature for
 * a key prefix. It declares no upload, delete or read methods of its own.
 */
package com.calnelor.tower.file.utils.storage;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.model.GenericResult;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.PolicyConditions;
import com.aliyun.oss.model.ProcessObjectRequest;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.storage.TenantOssSettings;

import java.net.URL;
import java.util.Date;
import java.util.Formatter;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 租户公有oss操作工具类
 */
@Component
public class TenantOssUtil extends OssUtil {

    /**
     * Log lines from this class appear under the OssUtil logger name, not TenantOssUtil.
     */
    private static final Logger logger = LoggerFactory.getLogger(OssUtil.class);

    @Autowired
    private TenantOssSettings tenantOssSettings;

    public static final String DEFAULT_URL_ENCODE = "UTF-8";

    private String accessId = "";

    private String accessKey = "";

    private String ossEndpoint = "";

    private String domainName = "";

    private String protocol = "";

    private String downloadInterface;

    @Override
    public void init() {
        this.accessId = tenantOssSettings.getAccessId();
        this.accessKey = tenantOssSettings.getAccessKey();
        this.ossEndpoint = tenantOssSettings.getOssEndpoint();
        this.bucketName = tenantOssSettings.getBucketName();
        this.protocol = tenantOssSettings.getProtocol();
        this.domainName = tenantOssSettings.getDomainName();
        this.downloadInterface = tenantOssSettings.getDownloadInterface();
        // A null or blank setting falls back to the default download path, which then gets a
        // leading slash if it lacks one.
        if (null == this.downloadInterface || this.downloadInterface.trim().length() == 0) {
            this.downloadInterface = "/api/v1/file/security/download";
        }
        if (!this.downloadInterface.startsWith("/")) {
            this.downloadInterface = "/" + this.downloadInterface;
        }
        this.client = new OSSClient(this.protocol + "://" + this.ossEndpoint, this.accessId, this.accessKey);
    }

    @Override
    public String generateSignature(String fileDirectory, long expireTime) {
        //expireTime 过期时间（传进来，单位秒,转换成long类型）
        long expireEndTime = System.currentTimeMillis() + expireTime * 1000;
        Date expiration = new Date(expireEndTime);
        String postPolicy = null;
        String postSignature = null;
        //PolicyConditions：构造需要的上传条件
        PolicyConditions policyConditions = new PolicyConditions();

        // StartWith lets the browser upload any key under fileDirectory, e.g. prefix docs/ accepts
        // docs/a.pdf, unlike the exact-key rule in generateSignatureResult.
        policyConditions.addConditionItem(MatchMode.StartWith, PolicyConditions.COND_KEY, fileDirectory);
        //允许的长度范围[0,1048576000]，即限制文件大小最大1000M
        policyConditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, 1024 * 1024 * 1000);

        // The policy is built from the expiry and conditions and then signed; only the signature
        // is returned, not the policy text itself.
        postPolicy = this.client.generatePostPolicy(expiration, policyConditions);
        postSignature = this.client.calculatePostSignature(postPolicy);
        logger.info("postSignature:{}", postSignature);
        return postSignature;
    }

    /**
     * 生成带签名
     * @param fileKey
     * @param expireTime
     * @return
     */
    public String generateSignatureUrl(String fileKey, long expireTime) {
        //expireTime 过期时间（传进来，单位秒,转换成long类型）
        long expireEndTime = System.currentTimeMillis() + expireTime * 1000;
        // expireTime is in seconds, e.g. 600 gives a ten-minute presigned link; the full URL,
        // query included, is returned and logged.
        Date expiration = new Date(expireEndTime);
        URL url = this.client.generatePresignedUrl(this.bucketName,fileKey,expiration);
        String postSignature = url.toString();
        logger.info("postSignature url:{}",postSignature);
        return postSignature;
    }

    /**
     * 图片水印
     * @param fileDirectory 水印图片的oss地址
     */
    public GenericResult generateWaterMark(String fileDirectory,String style) {
        String targetImage = fileDirectory;
        StringBuilder sbStyle = new StringBuilder();
        Formatter styleFormatter = new Formatter(sbStyle);
        // Saves the processed image back over fileDirectory in this bucket; the saveas target and
        // bucket are Base64 of their default-charset bytes.
        styleFormatter.format("%s|sys/saveas,o_%s,b_%s",
                style,
                BinaryUtil.toBase64String(targetImage.getBytes()),
                BinaryUtil.toBase64String(this.bucketName.getBytes()));
        ProcessObjectRequest request = new ProcessObjectRequest(this.bucketName, fileDirectory, sbStyle.toString());
        GenericResult genericResult = this.client.processObject(request);
        return genericResult;
    }

    /**
     * 生成上传文件到oss的签名
     * @param fileKey oss的地址
     * @param expireTime 过期时间
     * @return
     */
    public SignatureResult generateSignatureResult(String fileKey, Long expireTime) {
        String urlStr = ("http://"+ this.ossEndpoint).replace("http://",
                "http://"+bucketName+".");
        // A null expireTime throws NullPointerException when unboxed here.
        long expireEndTime = System.currentTimeMillis() + expireTime * 1000;//过期时间
        Date expiration = new Date(expireEndTime);//过期时间
        PolicyConditions policyConditions = new PolicyConditions();//创建上传条件
        //限制文件大小100m
        policyConditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, 1024 * 1024 * 100);
        // Unlike generateSignature, this policy pins the exact key and caps size at 104857600
        // bytes.
        policyConditions.addConditionItem(MatchMode.Exact, PolicyConditions.COND_KEY, fileKey);
        String policy = this.client.generatePostPolicy(expiration,policyConditions);
        // Base64 of the policy goes in the form; the signature comes from the plain policy string.
        String encodePolicy = new String(Base64.encodeBase64(policy.getBytes()));
        String signature = this.client.calculatePostSignature(policy);

        SignatureResult signatureResult = new SignatureResult();
        signatureResult.setUrlStr(urlStr);
        signatureResult.setEncodePolicy(encodePolicy);
        signatureResult.setFilePath(fileKey);
        signatureResult.setoSSAccessKeyId(this.accessId);
        signatureResult.setSignature(signature);
        return signatureResult;
    }

    /**
     * 生成地址
     * @param filePath
     * @return
     */
    public String generateUrl(String filePath) {
        // Presigned for 24 hours, yet only protocol, host and filePath are returned, so the result
        // has no signature query.
        Date expiration = new Date(new Date().getTime() + 86400000L);
        URL url = this.client.generatePresignedUrl(bucketName,filePath,expiration);
        return url.getProtocol()+"://"+url.getHost()+"/"+filePath;
    }
}
