package com.calnelor.tower.econtract.pojo;

/**
 * Empty subclass of ProviderContext that adds no fields or methods and differs only by type.
 */
public class SealProviderContext extends ProviderContext {
}
