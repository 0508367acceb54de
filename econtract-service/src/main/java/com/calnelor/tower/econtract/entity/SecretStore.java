/*
 * Credentials for one provider account. The id is assigned by the database on insert, so a new
 * instance has a null id until it is saved; the tests read it back from the save result.
 */
package com.calnelor.tower.econtract.entity;

import lombok.Data;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 供应商密钥存储（表 secret_store），由 tenant_config 的 contract_secret_id / seal_secret_id 引用
 */
@Data
@Entity
@Table(name = "secret_store")
public class SecretStore implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String accessName;

    private String accessId;

    private String accessSecret;

    private String customerId;
}
