package com.calnelor.tower.econtract.client;

import com.calnelor.tower.econtract.model.SealUploadResult;

/**
 * Description: TowerEcontract->com.calnelor.tower.econtract.client->SealProviderClient
 *
 */
public interface SealProviderClient extends ProviderClient {

    /**
     * description: 上传电子印章接口
     */
    SealUploadResult uploadSealBody(String sealBody);

    /**
     * description: 上传印章图片接口
     */
    SealUploadResult uploadSealImage(String sealImageBase64);


}
