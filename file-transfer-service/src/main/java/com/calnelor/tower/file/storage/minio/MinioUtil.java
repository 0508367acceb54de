/*
 * Builds MinIO clients and uses them to issue presigned upload and download URLs and to delete
 * objects. A default client and a download client are built once at startup from MinioSettings.
 * Tenants that FileSystemSettings marks as private get their own clients from their tenant config,
 * built lazily and cached per tenant id. Each public method picks the tenant's private bucket when
 * there is one, else the shared bucket. Download URLs for paths under the public prefix are built
 * as plain links once the bucket has a read policy; other paths are presigned.
 */
package com.calnelor.tower.file.storage.minio;

import com.calnelor.tower.file.client.model.Policy;
import com.calnelor.tower.file.storage.personal.FileSystemSettings;
import com.calnelor.tower.file.utils.CommonTools;

import io.minio.MinioClient;
import io.minio.errors.InvalidEndpointException;
import io.minio.errors.InvalidPortException;
import io.minio.errors.MinioException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class MinioUtil {

    private static final Logger logger = LoggerFactory.getLogger(MinioUtil.class);

    @Autowired
    private MinioSettings minioSettings;


    @Autowired
    private FileSystemSettings fileSystemSettings;

    /**
     * Shared clients for tenants without a private config; both stay null if construction at
     * startup throws.
     */
    private MinioClient minioClient;
    private MinioClient downloadMinioClient;

    /**
     * 初始化默认的minio客户端及下载客户端
     */
    @PostConstruct
    private void initMinioClient() {
        logger.info("init minio......");
        try {
            // Errors are logged and not rethrown, so the bean still starts with a null client.
            minioClient = new MinioClient(minioSettings.getProtocol() + "://" + minioSettings.getEndpoint(),
                    minioSettings.getAccessId(), minioSettings.getAccessKey());

            // Same credentials as the main client, but pointed at the download endpoint.
            downloadMinioClient = new MinioClient(minioSettings.getProtocol() + "://" + minioSettings.getDownloadEndpoint(),
                    minioSettings.getAccessId(), minioSettings.getAccessKey());

        } catch (InvalidEndpointException e) {
            logger.error("InvalidEndpointException :", e);
        } catch (InvalidPortException e) {
            logger.error("InvalidPortException :", e);
        } catch (Exception e) {
            logger.error("MinioInitException :", e);
        }
    }


    /**
     * Per-tenant client caches, concurrent so the lock-free first read in the getters is safe.
     */
    private Map<String, MinioClient> minioClientList = new ConcurrentHashMap<>();
    private Map<String, MinioClient> downloadMinioClientList = new ConcurrentHashMap<>();


    /**
     * 根据tenantId 获取minioClient
     * @param tenantId 租户ID
     */
    private MinioClient getMinioClient(String tenantId) {
        // Double-checked lookup: the common case returns without locking, and the re-check under
        // the lock keeps two threads from both building a client for one tenant.
        MinioClient minioClientPersonal = minioClientList.get(tenantId);
        if (null != minioClientPersonal) {
            return minioClientPersonal;
        }
        synchronized (minioClientList) {
            if (null == minioClientList.get(tenantId)) {
                MinioClient tmpClient = createMinioClient(tenantId, false);
                if (null != tmpClient) {
                    // A tenant without a private config is cached here too, mapped to the shared
                    // default client.
                    minioClientList.put(tenantId, tmpClient);
                    return tmpClient;
                }
            }
            // Reached when another thread cached the client first, or when creation failed;
            // failures are not cached, so the next call retries and this returns null.
            return minioClientList.get(tenantId);
        }
    }

    /**
     * Download-side twin of getMinioClient, with the same locking and caching rules on its own
     * map.
     */
    private MinioClient getDownloadMinioClien(String tenantId) {
        MinioClient minioClientPersonal = downloadMinioClientList.get(tenantId);
        if (null == minioClientPersonal) {
            synchronized (downloadMinioClientList) {
                if (null == downloadMinioClientList.get(tenantId)) {
                    MinioClient tmpClient = createMinioClient(tenantId, true);
                    if (null != tmpClient) {
                        downloadMinioClientList.put(tenantId, tmpClient);
                        return tmpClient;
                    }
                }
                return downloadMinioClientList.get(tenantId);
            }
        } else {
            return minioClientPersonal;
        }
    }

    /**
     * Returns a shared client for ordinary tenants or builds a new one from the tenant's protocol,
     * endpoint and credentials; any construction error yields null.
     */
    private MinioClient createMinioClient(String tenantId, boolean hasDownload) {
        try {
            if (!fileSystemSettings.hasPrivateTenantId(tenantId)
            ) {
                return hasDownload ? downloadMinioClient : minioClient;
            } else {
                // 初始化租户属性
                fileSystemSettings.getTenantConfig(tenantId);

                // The download flag only changes which endpoint key is read; protocol and
                // credentials are the same.
                String endPoint =
                        hasDownload ? fileSystemSettings.getValue(tenantId, "download-endpoin") : fileSystemSettings.getValue(tenantId, "endpoint");
                MinioClient newMinioClient =
                        new MinioClient(fileSystemSettings.getValue(tenantId, "protocol") + "://" + endPoint,
                                fileSystemSettings.getValue(tenantId, "access-id"),
                                fileSystemSettings.getValue(tenantId, "access-key")
                        );
                return newMinioClient;
            }
        } catch (InvalidEndpointException e) {
            logger.error("InvalidEndpointException :", e);
        } catch (InvalidPortException e) {
            logger.error("InvalidPortException :", e);
        } catch (Exception e) {
            logger.error("MinioInitException :", e);
        }
        return null;
    }

    /**
     * 获取预签名 直接上传url
     * @param filePath 文件存放路径
     * @param expiry 过期时间
     * @return 上传url, 失败时为空字符串
     */
    public String presignedPut(String filePath, Integer expiry, String tenantId) {

        try {
            String putUrl = "";
            // 判断使用是否是私有文件桶

            String bucketName = fileSystemSettings.hasPrivateTenantId(tenantId) ?
                    fileSystemSettings.getBucketName(tenantId) : minioSettings.getBucketName();
            // A zero or negative expiry falls back to the library's default expiry; a null expiry
            // throws on unboxing and ends in the empty-string result.
            if (expiry <= 0) {
                putUrl = getMinioClient(tenantId).presignedPutObject(bucketName, filePath);
            } else {
                putUrl = getMinioClient(tenantId).presignedPutObject(bucketName, filePath, expiry);
            }
            return putUrl;
        } catch (Exception e) {
            logger.error("presignedPut Exception :", e);
        }
        return "";
    }


    /**
     * @Description 获取预签名 直接下载url
     * @param filePath 文件存放路径
     * @param expiry 过期时间
     * @return 下载url
     */
    public String presignedGet(String filePath, Integer expiry, String tenantId) {
        // Shared settings are the defaults; a private tenant overrides bucket, protocol, download
        // endpoint and alias below.
        String getUrl = "";
        String bucketName = minioSettings.getBucketName();
        String protocol = minioSettings.getProtocol();
        String downloadEndpoint = minioSettings.getDownloadEndpoint();
        String bucketAlias = minioSettings.getBucketAlias();
        boolean privateFileFlag = fileSystemSettings.hasPrivateTenantId(tenantId);
        try {
            if (privateFileFlag) {
                // 判断使用是否是私有文件桶
                bucketName = fileSystemSettings.getBucketName(tenantId);

                protocol = fileSystemSettings.getValue(tenantId, "protocol");
                downloadEndpoint = fileSystemSettings.getValue(tenantId, "download-endpoin");
                bucketAlias = fileSystemSettings.getValue(tenantId, "bucketAlias");
            }

            // 检查是否是公有文件
            if (StringUtils.startsWithIgnoreCase(filePath, Policy.PUBLIC_POLICY.value())) {
                //查看返回桶策略 空字符串 则设置为public policy
                String bucketPolicy = getMinioClient(tenantId).getBucketPolicy(bucketName);
                // The anonymous-read policy, for the public prefix only, is written only when the
                // bucket has none; an existing policy is left as is.
                if (CommonTools.isEmpty(bucketPolicy)) {
                    //设置公有策略
                    String policy = "{\"Version\":\"2012-10-17\",\"Statement\":[{\"Action\":[\"s3:GetObject\"],\"Effect\":\"Allow\",\"Principal\":{\"AWS\":[\"*\"]},\"Resource\":[\"arn:aws:s3:::" +
                            bucketName + "/" + Policy.PUBLIC_POLICY.value() + "*\"],\"Sid\":\"\"}]}";
                    getMinioClient(tenantId).setBucketPolicy(bucketName, policy);
                }
                StringBuilder sb = new StringBuilder();
                StringBuilder tmpSb = new StringBuilder(downloadEndpoint);
                String tmpDownloadEndpoint = downloadEndpoint;
                int strLength = downloadEndpoint.length();
                // The length check matters for an empty endpoint: lastIndexOf gives -1, which
                // equals length minus one, and deleting would throw.
                if(downloadEndpoint.lastIndexOf('/') == strLength - 1 && strLength > 0){
                    tmpDownloadEndpoint = tmpSb.deleteCharAt(strLength - 1).toString();
                }
                sb.append(protocol).append("://").append(tmpDownloadEndpoint).append("/");
                // A non-blank alias replaces the real bucket name in the public URL; expiry plays
                // no part in this branch.
                if (StringUtils.hasText(bucketAlias)) {
                    sb.append(bucketAlias);
                } else {
                    sb.append(bucketName);
                }
                sb.append("/").append(filePath);
                return sb.toString();
            } else {
                if (expiry <= 0) {
                    getUrl = getMinioClient(tenantId).presignedGetObject(bucketName, filePath);
                } else {
                    getUrl = getMinioClient(tenantId).presignedGetObject(bucketName, filePath, expiry);
                }
                return getUrl;
            }
        } catch (Exception e) {
            logger.error("presignedGet Exception :", e);
            // Unlike presignedPut, failures here propagate to the caller as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     * @return 是否删除成功
     */
    public boolean deleteFile(String filePath, String tenantId) {
        // Taken outside the try, so a null client is only hit inside it, where the exception
        // yields false.
        MinioClient tmpMinioClient = getMinioClient(tenantId);
        try {
            String bucketName = fileSystemSettings.hasPrivateTenantId(tenantId)
                    ? fileSystemSettings.getBucketName(tenantId) : minioSettings.getBucketName();
            tmpMinioClient.removeObject(bucketName, filePath);
            logger.info("删除文件,bucket={},filePath={}", bucketName, filePath);
            // True means removeObject returned without throwing; any MinIO or other error is
            // printed and yields false.
            return true;
        } catch (MinioException e) {
            System.out.println("Error: " + e);
        } catch (Exception e) {
            System.out.println("Error: " + e);
        }
        return false;
    }


}
