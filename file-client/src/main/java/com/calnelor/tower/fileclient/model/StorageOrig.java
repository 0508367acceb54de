/*
 * Lists the three OSS storage origins, each with a wire string such as oss-public and a
 * description. It converts to and from Policy and plain strings.
 */
package com.calnelor.tower.fileclient.model;

public enum StorageOrig {

    OSS_PUBLIC("oss-public", "oss公有"),
    OSS_TENANT("oss-tenant", "oss租户公有"),
    OSS_PRIVATE("oss-private", "oss私有"),

    ;

    private String type ;
    private String desc;

    StorageOrig(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String value(){
        return type;
    }

    public String desc(){
        return desc;
    }

    /**
     * Acts as the inverse of Policy.getPolicy for OSS. A null channel falls through to OSS_PUBLIC,
     * while a null policy with the OSS channel throws NullPointerException at the switch.
     */
    public static StorageOrig from(Policy policy, FileChannel fileChannel){
        if(fileChannel == FileChannel.OSS){
            switch (policy){
                case PUBLIC_POLICY:
                    return OSS_PUBLIC;
                case PRIVATE_POLICY:
                    return OSS_PRIVATE;
                case TENANT_POLICY:
                    return OSS_TENANT;
                default:
                    return OSS_PUBLIC;
            }
        }else{
            return OSS_PUBLIC;
        }
    }
    /**
     * Does an exact, case-sensitive match on value(). Null or unknown text, e.g. OSS-PUBLIC,
     * returns null.
     */
    public static StorageOrig getStorageType(String type) {
        if (OSS_TENANT.value().equals(type)){
            return OSS_TENANT;
        }else if (OSS_PRIVATE.value().equals(type)){
            return OSS_PRIVATE;
        }else if (OSS_PUBLIC.value().equals(type)){
            return OSS_PUBLIC;
        }
        return null;
    }
}
