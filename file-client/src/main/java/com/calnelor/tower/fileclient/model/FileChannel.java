/*
 * Maps a storage origin to a file channel; OSS is the only constant, so null, oss-prefixed and
 * every other origin all yield OSS.
 */
package com.calnelor.tower.fileclient.model;

public enum FileChannel {
    OSS;

    public static FileChannel getFileChannel(StorageOrig storageOrig){
        if (storageOrig == null){
            return OSS;
        }
        if (storageOrig.value().startsWith("oss")){
            return OSS;
        }else {
            return OSS;
        }
    }
}
