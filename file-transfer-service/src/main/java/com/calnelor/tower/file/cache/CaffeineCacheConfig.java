/*
 * Builds the application's cache manager with one Caffeine cache for each CaffeineCacheEnum
 * constant, named and sized by that constant, and turns on Spring's caching and scheduling
 * support. The @Cacheable components look up their caches by name in this manager, so a cache name
 * with no matching constant has no cache here.
 */
package com.calnelor.tower.file.cache;

import com.github.benmanes.caffeine.cache.Caffeine;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.caffeine.CaffeineCache;
import org.springframework.cache.support.SimpleCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

@Configuration
@EnableCaching
@EnableScheduling
public class CaffeineCacheConfig {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 *  为每个缓存枚举创建一个Caffeine缓存，可以给不同的cache设置不同的参数
	 * @return
	 */
	@Bean
	public CacheManager firstCaffeineCacheManager() {
		logger.info("=======================building cacheManager==================================");
		SimpleCacheManager cacheManager = new SimpleCacheManager();
		List<CaffeineCache> caches = Lists.newArrayList();
		//循环枚举
		for (CaffeineCacheEnum caffeineCacheEnum : CaffeineCacheEnum.values()) {
			// Each entry expires getTtl() seconds after it is written, and the cache evicts
			// entries once its size would pass getMaxSize(); the initial capacity of 100 only
			// presizes storage.
			caches.add(new CaffeineCache(caffeineCacheEnum.getCacheName(),
					Caffeine.newBuilder()
							.initialCapacity(100)
							.expireAfterWrite(caffeineCacheEnum.getTtl(), TimeUnit.SECONDS)
							.maximumSize(caffeineCacheEnum.getMaxSize()).build()));
		}
		// SimpleCacheManager exposes these caches only after its initialization, which Spring runs
		// because the manager is returned as a bean.
		cacheManager.setCaches(caches);
		return cacheManager;
	}




}
