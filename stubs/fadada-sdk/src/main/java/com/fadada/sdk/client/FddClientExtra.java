package com.fadada.sdk.client;

/**
 * Stand-in for the Fadada e-contract SDK's extra client (see FddClientBase): answers a stored
 * contract's view and download URLs, built from the host it was given, and refuses an unknown
 * contract.
 */
public class FddClientExtra extends FddClientBase {

    public FddClientExtra(String appId, String secret, String version, String host) {
        super(appId, secret, version, host);
    }

    public String invokeViewPdfURL(String contractId) {
        return contractUrl("viewContract.api", known(contractId));
    }

    public String invokeDownloadPdf(String contractId) {
        return contractUrl("downLoadContract.api", known(contractId));
    }

    private String known(String contractId) {
        if (!CONTRACTS.contains(key(contractId))) {
            throw new IllegalArgumentException(NOT_FOUND + " 合同不存在：" + contractId);
        }
        return contractId;
    }
}
