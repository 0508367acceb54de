CREATE TABLE IF NOT EXISTS secret_store (
    id            BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    access_name   VARCHAR(128),
    access_id     VARCHAR(128),
    access_secret VARCHAR(256),
    customer_id   VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS tenant_config (
    id                 BIGINT   NOT NULL AUTO_INCREMENT PRIMARY KEY,
    app_id             BIGINT   NOT NULL,
    tenant_id          BIGINT   NOT NULL,
    company_id         BIGINT   NOT NULL,
    contract_provider  INT      NOT NULL,
    contract_secret_id BIGINT,
    seal_provider      INT      NOT NULL,
    seal_secret_id     BIGINT,
    status             INT      NOT NULL,
    create_user_id     BIGINT,
    create_time        DATETIME,
    update_user_id     BIGINT,
    update_time        DATETIME,
    KEY idx_tenant_config_atc (app_id, tenant_id, company_id)
);
