/*
 * Works with objects in the private OSS bucket through the Aliyun OSS SDK: upload, existence
 * check, delete, streamed read, in-place image processing, presigned links and browser POST upload
 * signatures. init reads endpoint, credentials and bucket from PrivateOssSettings and builds the
 * client. Every other method here goes through that client and the bucketName that init set, so
 * init has to have run first. Expiry arguments are seconds added to the current time.
 */
package com.calnelor.tower.file.utils.storage;

import com.aliyun.oss.OSSClient;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.model.GenericResult;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PolicyConditions;
import com.aliyun.oss.model.ProcessObjectRequest;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.storage.PrivateOssSettings;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Formatter;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 私有oss工具类
 */
@Component
public class PrivateOssUtil extends OssUtil {

    /**
     * Log lines from this class appear under the OssUtil logger name, not PrivateOssUtil.
     */
    private static final Logger logger = LoggerFactory.getLogger(OssUtil.class);

    @Autowired
    private PrivateOssSettings privateOssSettings;

    public static final String DEFAULT_URL_ENCODE = "UTF-8";

    private String accessId = "";

    private String accessKey = "";

    private String ossEndpoint = "";

    private String domainName = "";

    private String protocol = "";

    private String downloadInterface;

    @Override
    public void init() {
        this.accessId = privateOssSettings.getAccessId();
        this.accessKey = privateOssSettings.getAccessKey();
        this.ossEndpoint = privateOssSettings.getOssEndpoint();
        this.bucketName = privateOssSettings.getBucketName();
        this.protocol = privateOssSettings.getProtocol();
        this.domainName = privateOssSettings.getDomainName();
        this.downloadInterface = privateOssSettings.getDownloadInterface();
        // A null or blank setting falls back to the built-in download path.
        if (null == this.downloadInterface || this.downloadInterface.trim().length() == 0) {
            this.downloadInterface = "/api/v1/file/security/download";
        }
        // Normalizes to a leading slash, so a configured api/download becomes /api/download.
        if (!this.downloadInterface.startsWith("/")) {
            this.downloadInterface = "/" + this.downloadInterface;
        }
        this.client = new OSSClient(this.protocol + "://" + this.ossEndpoint, this.accessId, this.accessKey);
    }

    /**
     * 上传文件
     * @param key
     * @param file
     * @return
     * @throws Exception
     */
    @Override
    public String uploadFile(String key, MultipartFile file) throws Exception {
        // try-with-resources closes the upload stream once putObject returns or throws; the
        // metadata is empty and the key comes back unchanged.
        try (InputStream content = file.getInputStream()) {
            ObjectMetadata meta = new ObjectMetadata();
            this.client.putObject(bucketName, key, content, meta);
        }
        return key;
    }

    /**
     * 删除
     * @param filePath
     * @return
     */
    @Override
    public boolean deleteFile(String filePath) {
        //检查文件是否存在
        boolean exist = this.client.doesObjectExist(bucketName,filePath);
        // A missing object is reported as false and logged at error level, without calling delete.
        if (!exist) {
            logger.error("文件不存在,filePath={}",filePath);
            return false;
        }
        //exist为true 删除文件
        this.client.deleteObject(bucketName,filePath);
        logger.info("删除文件,filePath={}",filePath);
        return true;
    }

    /**
     * 根据文件路径获得文件 流的方式
     * @param key
     * @return
     */
    public InputStream getInputSteam(String key) {
        // The returned stream reads straight from the OSS response, so the caller owns it and must
        // close it to release the connection.
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName,key);
        OSSObject ossObject = client.getObject(getObjectRequest);
        InputStream in = ossObject.getObjectContent();
        return in;
    }

    public boolean doesObjectExist(String path){
        return this.client.doesObjectExist(bucketName,path);
    }

    /**
     * 图片水印
     * @param fileDirectory 水印图片的oss地址
     */
    public GenericResult generateWaterMark(String fileDirectory,String style) {
        StringBuilder sbStyle = new StringBuilder();
        Formatter styleFormatter = new Formatter(sbStyle);
        String targetImage = fileDirectory;
        // Builds style|sys/saveas,o_<target>,b_<bucket>, with key and bucket Base64-encoded from
        // default-charset bytes; since the target is the source key, the processed image replaces
        // the original in the same bucket.
        styleFormatter.format("%s|sys/saveas,o_%s,b_%s",
                style,
                BinaryUtil.toBase64String(targetImage.getBytes()),
                BinaryUtil.toBase64String(this.bucketName.getBytes()));
        ProcessObjectRequest request = new ProcessObjectRequest(this.bucketName, fileDirectory, sbStyle.toString());
        GenericResult genericResult = this.client.processObject(request);
        return genericResult;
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
        // expireTime is in seconds: 3600 gives a link valid for one hour from now.
        Date expiration = new Date(expireEndTime);
        URL url = this.client.generatePresignedUrl(this.bucketName,fileKey,expiration);
        logger.info("postSignature url:{}",url.toString());
        return url.toString();
    }

    /**
     * 生成上传文件到oss的签名
     * @param fileKey oss的地址
     * @param expireTime 过期时间
     */
    public SignatureResult generateSignatureResult(String fileKey,Long expireTime) {
        // A null expireTime throws NullPointerException when unboxed here.
        long expireEndTime = System.currentTimeMillis() + expireTime * 1000;
        Date expiration = new Date(expireEndTime);

        PolicyConditions policyConditions = new PolicyConditions();
        // Upload size is limited to 0 to 104857600 bytes (100 MiB), and the form must use exactly
        // fileKey as the object key.
        policyConditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, 1024 * 1024 * 100);
        policyConditions.addConditionItem(MatchMode.Exact, PolicyConditions.COND_KEY, fileKey);
        String policy = this.client.generatePostPolicy(expiration,policyConditions);
        // The policy is returned Base64-encoded for the form field, while the SDK computes the
        // signature from the same plain policy string.
        String encodePolicy = new String(Base64.encodeBase64(policy.getBytes()));
        String signature = this.client.calculatePostSignature(policy);
        String urlStr = ("http://"+ this.ossEndpoint).replace("http://",
                "http://"+bucketName+".");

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
        // The link is presigned for 86400000 ms (24 hours), but only its protocol, host and
        // filePath are kept, so the returned URL carries no signature or expiry.
        Date expiration = new Date(new Date().getTime() + 86400000L);
        URL url = this.client.generatePresignedUrl(bucketName,filePath,expiration);
        return url.getProtocol()+"://"+url.getHost()+"/"+filePath;
    }
}
