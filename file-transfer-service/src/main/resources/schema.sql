CREATE TABLE IF NOT EXISTS file_record (
    file_id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT NOT NULL,
    url VARCHAR(1024) NOT NULL,
    file_type VARCHAR(64),
    file_size VARCHAR(64),
    file_origin_name VARCHAR(512),
    storage_type INT,
    storage_orig VARCHAR(32),
    expires DATETIME,
    app_id VARCHAR(64),
    create_user BIGINT,
    access_code VARCHAR(32),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_file_record_tenant (tenant_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS file_channel (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT NOT NULL,
    app_id VARCHAR(64) NOT NULL,
    channel VARCHAR(16) NOT NULL,
    UNIQUE KEY uk_file_channel (tenant_id, app_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS file_user_rel (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT NOT NULL,
    file_id BIGINT NOT NULL,
    user_id BIGINT NOT NULL,
    create_user BIGINT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_file_user_rel_file (file_id)
) DEFAULT CHARSET = utf8mb4;
