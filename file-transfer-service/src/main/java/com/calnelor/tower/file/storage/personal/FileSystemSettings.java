/*
 * Binds the file.personal properties: tenantIdList, a comma-separated list of private tenant ids,
 * and tenantSystemConfig, a JSON object keyed by tenant id whose entries hold settings such as
 * bucket-name, protocol and credentials. Both are turned into lookup structures on first use and
 * cached in volatile fields.
 */
package com.calnelor.tower.file.storage.personal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@ConfigurationProperties("file.personal")
@Component
@Data
public class FileSystemSettings {

    private String tenantIdList = "";
    private String tenantSystemConfig="";
    private volatile JSONObject tenantSystemJson=null;
    private volatile List<String> tenantIds=new ArrayList<>();
    private volatile boolean tenantIdsTag = true;

    /**
     * Parses tenantSystemConfig on the first call and reuses the cached object afterwards; an
     * unknown tenant raises a checked exception the caller must handle.
     */
    public JSONObject getTenantConfig(String tenantId) throws Exception{
        if(null == tenantSystemJson && null == tenantSystemJson){
            tenantSystemJson = JSON.parseObject(tenantSystemConfig);
        }
        // An empty config parses to null and holds no tenant.
        if(tenantSystemJson != null && tenantSystemJson.containsKey(tenantId)){
            return tenantSystemJson.getJSONObject(tenantId);
        }
        throw new Exception(String.format("tenantId:%s tenantSystemConfig不存在该租户",tenantId));
    }

    public String getBucketName(String tenantId) throws Exception{
        JSONObject tenantConfig = getTenantConfig(tenantId);
        if(!tenantConfig.containsKey("bucket-name")){
            throw new Exception(String.format("tenantId:%s tenantSystemConfig未配置bucket-name",tenantId));
        }
        return tenantConfig.getString("bucket-name");
    }

    /**
     * Returns the key's value as a string, throwing when either the tenant or the key is absent.
     */
    public String getValue(String tenantId,String key) throws Exception{
        JSONObject tenantConfig = getTenantConfig(tenantId);
        if(!tenantConfig.containsKey(key)){
            throw new Exception(String.format("tenantId:%s tenantSystemConfig未配置key:%s",tenantId,key));
        }
        return tenantConfig.getString(key);
    }

    /**
     * 是否有私有化租户配置
     */
    public boolean hasPrivateTenantId(final String tenantId) {
        if(null == tenantId){
            return false;
        }
        // Splits tenantIdList once, with the flag re-checked inside the lock; entries are not
        // trimmed, so "t1, t2" yields "t1" and " t2".
        if (tenantIdsTag) {
            synchronized (tenantIds) {
                if (tenantIdsTag) {
                    tenantIds = Arrays.asList(tenantIdList.split(","));
                    tenantIdsTag = false;
                }
            }
        }
        return tenantIds.contains(tenantId);
    }

}
