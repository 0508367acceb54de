package com.calnelor.tower.common.http;

import feign.Client;
import feign.Request;
import feign.Response;
import feign.okhttp.OkHttpClient;

import java.io.IOException;

/**
 * Feign client that sends each request through the given okhttp3.OkHttpClient, by way of Feign's
 * own OkHttp client.
 */
public class OkHttpClientProxy implements Client {

	private final Client delegate;

	public OkHttpClientProxy(okhttp3.OkHttpClient okHttpClient) {
		this.delegate = new OkHttpClient(okHttpClient);
	}

	@Override
	public Response execute(Request request, Request.Options options) throws IOException {
		return delegate.execute(request, options);
	}
}
