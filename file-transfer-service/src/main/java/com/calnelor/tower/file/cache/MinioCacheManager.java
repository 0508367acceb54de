/*
 * Caches MinIO presigned upload and download URLs in the single MINIO_CACHE, keyed by all of a
 * method's arguments under Spring's default key generation. A download first looks up the file
 * record for the tenant and file id to find its stored path. Caching goes through the Spring
 * proxy, so only calls coming from other beans reach the cache.
 */
package com.calnelor.tower.file.cache;

import com.calnelor.tower.file.repository.dao.FileRecordDao;
import com.calnelor.tower.file.repository.model.FileRecordEntity;
import com.calnelor.tower.file.repository.model.FileRecordExample;
import com.calnelor.tower.file.storage.minio.MinioUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class MinioCacheManager {

	private Logger logger = LoggerFactory.getLogger(getClass());
	private static final String MINIO_CACHE = "MINIO_CACHE";

	@Autowired
	private MinioUtil minioUtil;

	@Autowired
	private FileRecordDao fileRecordDao;

	/**
	 * 预签名
	 *
	 * @param filePath
	 * @param expiry
	 * @param tenantId
	 * @return
	 */
	@Cacheable(cacheNames = MINIO_CACHE)
	public String presignedPut(String filePath, Integer expiry,String tenantId) {
		logger.info("presignedPut:filePath{},expiry:{}",filePath,expiry);
		// A repeat call with the same path, expiry and tenant returns the URL made here earlier,
		// until the cache entry expires.
		String putUrl = minioUtil.presignedPut(filePath, expiry,tenantId);
		return putUrl;
	}

	/**
	 * 预签名
	 *
	 * @param tenantId
	 * @param id
	 * @param expiry
	 * @return
	 */
	@Cacheable(cacheNames = MINIO_CACHE)
	public String presignedGet(Long tenantId,Long id, Integer expiry) {
		logger.info("presignedPut:tenantId:{},id:{},expiry:{}",tenantId,id,expiry);
		FileRecordExample example = new FileRecordExample();
		example.createCriteria().andTenantIdEqualTo(tenantId).andFileIdEqualTo(id);
		FileRecordEntity entity = fileRecordDao.selectOneByExample(example);
		// An unknown tenant and file pair gives an empty string, and that empty string is cached
		// like any other result.
		if(entity == null){
			return "";
		}
		String filePath = entity.getUrl();
		// The tenant id is passed as its decimal string, the same String form that the upload
		// method takes.
		String getUrl = minioUtil.presignedGet(filePath, expiry,String.valueOf(tenantId));
		return getUrl;
	}
}
