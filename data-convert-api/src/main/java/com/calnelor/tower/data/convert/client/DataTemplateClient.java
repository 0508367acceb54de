/*
 * Declares no members, so it exposes only the operations inherited from DataTemplateApi under a
 * client type.
 */
package com.calnelor.tower.data.convert.client;

import com.calnelor.tower.data.convert.api.DataTemplateApi;

public interface DataTemplateClient extends DataTemplateApi {
}
