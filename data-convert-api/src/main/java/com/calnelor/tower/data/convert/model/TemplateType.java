package com.calnelor.tower.data.convert.model;

/**
 * 模版类型. Written as JSON by its name. The callers name no constant: an import and an export
 * template are the two kinds here.
 */
public enum TemplateType {
    IMPORT,
    EXPORT
}
