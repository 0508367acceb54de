/*
 * Hands out presigned read URLs, upload policies, public object URLs, image processing, and
 * existence and delete calls against Aliyun OSS. Each public method resolves the tenant's bucket
 * and settings. It then builds a client through createOSSClient or the shared getOssClient and
 * shuts that client down in a finally block. getOssFileInputStream instead hands the shutdown to
 * the stream it returns. Private tenants use the raw credentials from their config entry. Everyone
 * else uses the OssSettings credentials, which are decrypted once and cached when the settings are
 * marked encoded.
 */
package com.calnelor.tower.file.storage.oss;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.HttpMethod;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.common.utils.IOUtils;
import com.aliyun.oss.model.GeneratePresignedUrlRequest;
import com.aliyun.oss.model.GenericResult;
import com.aliyun.oss.model.GetObjectRequest;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.PolicyConditions;
import com.aliyun.oss.model.ProcessObjectRequest;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.storage.personal.FileSystemSettings;
import com.calnelor.tower.file.utils.CryptoUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Formatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds a fresh OSSClient per call and shuts it down before returning, also when the call fails. Private tenants, listed in
 * FileSystemSettings, get their own endpoint, credentials and bucket; everyone else uses
 * OssSettings.
 */
@Component
public class OssUtil {

    private static final Logger logger = LoggerFactory.getLogger(OssUtil.class);

    @Autowired
    private OssSettings ossSettings;

    @Autowired
    private FileSystemSettings fileSystemSettings;

    /**
     * Shared by both credential getters and keyed by the encrypted setting string, so each stored
     * value is decrypted once and later calls read the cached plain text.
     */
    private Map<String, String> ossKeyMap = new ConcurrentHashMap<>();

    private OSSClient getOssClient() {
        logger.info("ossSettings:{}",ossSettings);
        String accessKeyId = getAccessKeyId();
        String secretAccessKey = getSecretAccessKey();
        OSSClient oSSClient = new OSSClient(ossSettings.getProtocol() + "://" + ossSettings.getOssEndpoint(),
                accessKeyId, secretAccessKey);

        // Reads object "test.txt" from the shared bucket before handing the client out, so an
        // error from that request reaches the caller instead of a client; the object's stream is
        // closed to release the connection.
        GetObjectRequest request = new GetObjectRequest(ossSettings.getBucketName(), "test.txt");
        OSSObject testObject = oSSClient.getObject(request);
        long contentLength = testObject.getObjectMetadata().getContentLength();
        String contentMD5 = testObject.getObjectMetadata().getContentMD5();
        String contentType = testObject.getObjectMetadata().getContentType();
        IOUtils.safeClose(testObject.getObjectContent());

        return oSSClient;
    }

    /**
     * Returns the shared access id, run through CryptoUtils.decrypt only when the settings are
     * marked encoded; the decrypted result is cached under the encrypted string.
     */
    private String getAccessKeyId() {
        String accessKeyId = ossSettings.getAccessId();
        if (ossSettings.isEncoded()) {
            logger.info("decodeSettings:{}",ossSettings.isEncoded());
            if (ossKeyMap.containsKey(accessKeyId)) {
                logger.info("getAccessKeyIdFromCache");
                return ossKeyMap.get(accessKeyId);
            }
            String dptKey = CryptoUtils.decrypt(accessKeyId);
            ossKeyMap.put(accessKeyId, dptKey);
            return dptKey;

        }
        return accessKeyId;
    }

    /**
     * Same flow as getAccessKeyId for the secret key, sharing ossKeyMap with it.
     */
    private String getSecretAccessKey() {
        String secretAccessKey = ossSettings.getAccessKey();
        if (ossSettings.isEncoded()) {
            logger.info("decodeSettings:{}",ossSettings.isEncoded());
            if (ossKeyMap.containsKey(secretAccessKey)) {
                logger.info("getAccessKeyIdFromCache");
                return ossKeyMap.get(secretAccessKey);
            }
            String dptKey = CryptoUtils.decrypt(secretAccessKey);
            ossKeyMap.put(secretAccessKey, dptKey);
            return dptKey;
        }
        return secretAccessKey;
    }

    private OSSClient getOssClient(String tenantId){
        return createOSSClient(tenantId);
    }

    /**
     * Any failure while building the client, including a missing tenant config key, is logged and
     * thrown on to the caller.
     */
    private OSSClient createOSSClient(String tenantId) {
        try {
            // A null tenantId or one not in tenantIdList takes the shared client; a listed tenant
            // gets a client built straight from its config entry, with no decryption and no test
            // read.
            if (!fileSystemSettings.hasPrivateTenantId(tenantId)) {
                return getOssClient();
            } else {
                JSONObject tenantIdConfig = fileSystemSettings.getTenantConfig(tenantId);
                OSSClient oSSClient = new OSSClient(
                        tenantIdConfig.getString("protocol") + "://" + tenantIdConfig.getString("endpoint"),
                        tenantIdConfig.getString("access-id"), tenantIdConfig.getString("access-key"));

                return oSSClient;
            }
        } catch (Exception e) {
            logger.error("createOSSClient :", e);
            throw new IllegalStateException("createOSSClient failed", e);
        }
    }

    /**
     * 生成带处理样式的签名访问地址
     */
    public String generateUrl(String filePath, String style, Integer height, Integer width, String tenantId) {
        // 3600 * 1000L * 24 * 365 * 10 = 315,360,000,000 ms, about ten 365-day years; the long
        // literal keeps the product out of int range.
        Date expiration = new Date(new Date().getTime() + 3600 * 1000L * 24 * 365 * 10);
        OSSClient oSSClient = getOssClient(tenantId);
        GeneratePresignedUrlRequest req = new GeneratePresignedUrlRequest(getBucketName(tenantId), filePath,
                HttpMethod.GET);
        req.setExpiration(expiration);
        // The style string becomes the OSS process parameter, so the signed URL returns the object
        // with that processing applied.
        req.setProcess(style);
        try {
            return oSSClient.generatePresignedUrl(req).toString();
        } finally {
            oSSClient.shutdown();
        }
    }

    /*
     * 获取oss访问授权
     */
    public String getReadSignature(String fileKey, Long expireTime, StorageOrig storageOrig, String tenantId) {

        logger.info("storageOrig {},expireTime {}", storageOrig, expireTime);

        // Shared settings are the defaults and a private tenant overrides them one by one; if a
        // lookup throws, values read before it stay and the rest keep the shared ones.
        String bucketName = ossSettings.getBucketName();
        String protocol = ossSettings.getProtocol();
        String endpoint = ossSettings.getOssEndpoint();
        try {
            if (fileSystemSettings.hasPrivateTenantId(tenantId)) {
                bucketName = fileSystemSettings.getBucketName(tenantId);
                protocol = fileSystemSettings.getValue(tenantId, "protocol");
                endpoint = fileSystemSettings.getValue(tenantId, "download-endpoin");
            }
        } catch (Exception e) {
            logger.error("getReadSignature :", e);
        }

        // 判断公有链接
        if (StorageOrig.OSS_PUBLIC.equals(storageOrig) && expireTime <= 0) {
            logger.info("OSS_PUBLIC,getReadSignature storageOrig:{}", storageOrig.value());
            StringBuilder tmpSb = new StringBuilder(endpoint);
            String tmpDownloadEndpoint = endpoint;
            int strLength = endpoint.length();
            if (endpoint.lastIndexOf('/') == strLength - 1 && strLength > 0) {
                tmpDownloadEndpoint = tmpSb.deleteCharAt(strLength - 1).toString();
            }
            String url = protocol + "://" + bucketName + "." + tmpDownloadEndpoint + "/" + fileKey;
            return url;
        } else {
            logger.info("getReadSignature storageOrig:{}", storageOrig.value());
            // A non-positive expiry on a signed URL means ten years, the same span generateUrl
            // uses.
            if (expireTime <= 0) {
                expireTime = 3600 * 1000L * 24 * 365 * 10;
            }
            Date expiration = new Date(new Date().getTime() + expireTime);
            logger.info("过期时间 {}", expiration.toGMTString());
            OSSClient oSSClient = getOssClient(tenantId);
            try {
                // Signs against the bucketName resolved above, which for a private tenant comes
                // from the same config entry as the client's credentials.
                URL url = oSSClient.generatePresignedUrl(bucketName, fileKey, expiration);
                logger.info("postSignature url:{}", url.toString());
                return url.toString();
            } finally {
                oSSClient.shutdown();
            }
        }
    }

    /**
     * 获取签名
     */
    public SignatureResult getWriteSignature(String fileKey, Long expireTime, String tenantId) {
        // expireTime must be non-null; a non-positive value becomes ten years.
        if (expireTime <= 0) {
            expireTime = 3600 * 1000L * 24 * 365 * 10;
        }
        Date expiration = new Date(new Date().getTime() + expireTime);
        PolicyConditions policyConditions = new PolicyConditions();
        // Uploads under this policy may be 0 to 524,288,000 bytes (1024 * 1024 * 500).
        policyConditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, 1024 * 1024 * 500);
        // The policy is good for this one key only.
        policyConditions.addConditionItem(MatchMode.Exact, PolicyConditions.COND_KEY, fileKey);
        String bucketName = ossSettings.getBucketName();
        String protocol = ossSettings.getProtocol();
        String endpoint = ossSettings.getOssEndpoint();
        // The shared path returns the decrypted id that getOssClient signs with; a private
        // tenant's raw access-id matches the credentials createOSSClient builds its client from,
        // so the returned id fits the signature.
        String accessId = getAccessKeyId();

        try {
            if (fileSystemSettings.hasPrivateTenantId(tenantId)) {
                bucketName = fileSystemSettings.getBucketName(tenantId);
                protocol = fileSystemSettings.getValue(tenantId, "protocol");
                endpoint = fileSystemSettings.getValue(tenantId, "download-endpoin");
                accessId = fileSystemSettings.getValue(tenantId, "access-id");
            }
        } catch (Exception e) {
            logger.error("getReadSignature :", e);
        }

        OSSClient oSSClient = getOssClient(tenantId);
        try {
            // The returned policy is Base64 text, while calculatePostSignature signs the raw
            // policy with the client's secret.
            String policy = oSSClient.generatePostPolicy(expiration, policyConditions);
            String encodePolicy = new String(Base64.encodeBase64(policy.getBytes()));
            String signature = oSSClient.calculatePostSignature(policy);
            // 生成上传地址
            String urlStr = protocol + "://" + bucketName + "." + endpoint;

            SignatureResult signatureResult = new SignatureResult();
            signatureResult.setUrlStr(urlStr);
            signatureResult.setEncodePolicy(encodePolicy);
            signatureResult.setFilePath(fileKey);
            signatureResult.setoSSAccessKeyId(accessId);
            signatureResult.setSignature(signature);
            return signatureResult;
        } finally {
            oSSClient.shutdown();
        }
    }

    /**
     * 生成水印
     */
    public GenericResult generateWaterMark(String fileDirectory, String style, String tenantId) {
        StringBuilder sbStyle = new StringBuilder();
        Formatter styleFormatter = new Formatter(sbStyle);
        String targetImage = fileDirectory;
        // Appends a sys/saveas step whose o_ and b_ values are the Base64 of the same key and
        // bucket, so the result overwrites the source, e.g. style "s" becomes "s|sys/saveas,o_<key
        // in Base64>,b_<bucket in Base64>".
        styleFormatter.format("%s|sys/saveas,o_%s,b_%s", style, BinaryUtil.toBase64String(targetImage.getBytes()),
                BinaryUtil.toBase64String(getBucketName(tenantId).getBytes()));
        ProcessObjectRequest request = new ProcessObjectRequest(getBucketName(tenantId), fileDirectory,
                sbStyle.toString());
        OSSClient oSSClient = getOssClient(tenantId);
        try {
            return oSSClient.processObject(request);
        } finally {
            oSSClient.shutdown();
        }
    }

    /**
     * oss上某个路径上是否存在该文件
     */
    public boolean fileExist(String filePath, String tenantId) {
        OSSClient ossClient = getOssClient(tenantId);
        try {
            return ossClient.doesObjectExist(getBucketName(tenantId), filePath);
        } finally {
            ossClient.shutdown();
        }
    }

    /**
     * 删除oss文件
     */
    public boolean deleteFile(String filePath, String tenantId) {
        OSSClient ossClient = getOssClient(tenantId);
        try {
            // Checking first lets a missing object return false with an error log instead of
            // issuing a delete.
            boolean exist = ossClient.doesObjectExist(getBucketName(tenantId), filePath);
            if (!exist) {
                logger.error("文件不存在,filePath={}", filePath);
                return false;
            }
            ossClient.deleteObject(getBucketName(tenantId), filePath);
            logger.info("删除文件,filePath={}", filePath);
            return true;
        } finally {
            ossClient.shutdown();
        }
    }

    /**
     * Returns the private tenant's bucket-name or the shared bucket; when a tenant lookup throws,
     * the error is logged and the empty string goes back to the caller.
     */
    private String getBucketName(String tenantId) {
        String bucketName = "";
        try {
            bucketName = fileSystemSettings.hasPrivateTenantId(tenantId)
                    ? fileSystemSettings.getBucketName(tenantId)
                    : ossSettings.getBucketName();
        } catch (Exception e) {
            logger.error("getBucketName :", e);
        }
        return bucketName;
    }
    
    
	/**
	 * Always reads from the shared bucket and client, whatever the tenant. Returns null when the
	 * key is absent; the caller must close the returned stream, which also shuts the client down.
	 */
	public InputStream getOssFileInputStream(String key) {
		OSSClient client = getOssClient();
		String bucketName = ossSettings.getBucketName();
		// A missing key leaves no stream to own the client, so it is shut down here before
		// returning null.
		if (client.doesObjectExist(bucketName, key)) {
			OSSObject ossObject = client.getObject(bucketName, key);
			InputStream in = ossObject.getObjectContent();
			// Ties the client's lifetime to the stream: close first closes the object content,
			// then shuts the client down.
			return new FilterInputStream(in) {
				@Override
				public void close() throws IOException {
					super.close();
					client.shutdown();
				}
			};
		}
		client.shutdown();
		return null;
	}

}
