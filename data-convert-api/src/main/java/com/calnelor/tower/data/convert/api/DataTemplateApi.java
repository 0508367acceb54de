/*
 * Declares four HTTP routes for templates: add, delete, list and modify. All of them sit under
 * /{tenantId}/storage/v1, so every call is scoped to a tenant taken from the path. The Spring MVC
 * annotations fix the path, the HTTP method and where each argument comes from. The Swagger
 * annotations only describe the routes for generated docs. Each route answers with the Response
 * envelope. Only the list call gives that envelope a type argument, Map, because its result is an
 * untyped page object rather than a single value.
 */
package com.calnelor.tower.data.convert.api;

import com.calnelor.tower.data.convert.model.Response;
import com.calnelor.tower.data.convert.model.Template;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * DataTemplate模块相关定制API.
 *
 */
public interface DataTemplateApi {

    /**
     * Unlike delete and modify, the path carries no id; the new template comes whole in the JSON
     * body. The x-access-token authorization only documents the API in Swagger and enforces
     * nothing itself.
     */
    @ApiOperation(value = "新增模版", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)})
    @RequestMapping(value = "/{tenantId}/storage/v1/template",
            produces = { "application/json" },
            method = RequestMethod.POST)
    Response addTemplate(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId,
                         @ApiParam(value = "模版",required=true ) @RequestBody Template body);



    /**
     * Shares its path with modifyTemplate, and only the HTTP method (DELETE versus PUT) tells the
     * two apart. Changing either mapping must keep them in step.
     */
    @ApiOperation(value = "删除模版", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)})
    @RequestMapping(value = "/{tenantId}/storage/v1/{id}/template",
            produces = { "application/json" },
            method = RequestMethod.DELETE)
    Response deleteTemplate(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId,
                            @ApiParam(value = "模版id",required=true ) @PathVariable("id") Long id);

    /**
     * The only GET route, and the only one whose path ends in the plural "templates". templateCode
     * is optional, and when it is left out the implementation receives null. page and size are
     * Integer with Spring defaults, so an absent page becomes 1 and an absent size becomes 20, and
     * page counts from 1. The result is a raw Map. The client test reads its "total" and
     * "templates" keys, and against the stub server page 2 with size 1 holds the second template
     * added.
     */
    @ApiOperation(value = "查询模版", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)})
    @RequestMapping(value = "/{tenantId}/storage/v1/templates",
            produces = { "application/json" },
            method = RequestMethod.GET)
    Response<Map> queryTemplate(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId,
                                @ApiParam(value = "模版code") @RequestParam(value = "templateCode", required = false) String code,
                                @ApiParam(value = "分页的page，从1开始", defaultValue = "1") @RequestParam(value = "page", defaultValue = "1") Integer page,
                                @ApiParam(value = "分页的size", defaultValue = "20") @RequestParam(value = "size", defaultValue = "20") Integer size);


    /**
     * The id in the path names the template to change, scoped by tenantId like every call here.
     */
    @ApiOperation(value = "修改模版", notes = "", response = Response.class, authorizations = {
            @Authorization(value = "x-access-token")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "response", response = Response.class)})
    @RequestMapping(value = "/{tenantId}/storage/v1/{id}/template",
            produces = { "application/json" },
            method = RequestMethod.PUT)
    Response modifyTemplate(@ApiParam(value = "租户id",required=true ) @PathVariable("tenantId") Long tenantId,
                            @ApiParam(value = "模版id",required=true ) @PathVariable("id") Long id,
                            @ApiParam(value = "模版",required=true ) @RequestBody Template template);


}
