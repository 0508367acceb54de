/*
 * Carries out the FileWrapper operations against Aliyun OSS. Methods given OssSettings create a
 * client through getOSSClient, make one OSS call and shut the client down in a finally block.
 * Signature-based uploads go as a multipart POST built with Apache HttpClient, using only the
 * fields in SignatureResult. Reads by signed URL get the URL from FileStorageCacheManger, and
 * public reads build a URL from the settings; both then open it with a plain HTTP GET.
 * getThumbnailUrl only builds a string.
 */
package com.calnelor.tower.fileclientsdk.service;

import com.aliyun.oss.ClientConfiguration;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.common.auth.CredentialsProvider;
import com.aliyun.oss.common.auth.DefaultCredentialProvider;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.ProcessObjectRequest;
import com.aliyun.oss.model.PutObjectRequest;
import com.aliyun.oss.model.PutObjectResult;
import com.calnelor.tower.file.client.model.OssSettings;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.fileclientsdk.cache.FileStorageCacheManger;
import com.calnelor.tower.fileclientsdk.model.WaterMarkRequest;
import com.calnelor.tower.fileclientsdk.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Formatter;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * OSS implementation of FileWrapper. Each operation builds a new client from the OssSettings it is
 * given and shuts it down when done.
 */
@Component
public class AliyunOssWrapper implements FileWrapper {
	 
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Used only by inputStreamBySignatureUrl, to get a cached signed URL.
	 */
	@Autowired
	private FileStorageCacheManger fileStorageCacheManger;

	@Override
	public void uploadFileOfPublic(MultipartFile file, String filePath, OssSettings ossSettings) {
		try (InputStream inputStream = file.getInputStream()) {
			ObjectMetadata metadata = new ObjectMetadata();
			// The whole file is read into memory so that its length and MD5 are known before the
			// upload starts.
			byte[] fileBytes = IOUtils.toByteArray(inputStream);
			metadata.setContentLength(fileBytes.length);
			// Content-MD5 takes the Base64 of the raw 16-byte digest, not a hex string; OSS checks
			// the received body against it.
			String md5 = BinaryUtil.toBase64String(BinaryUtil.calculateMd5(fileBytes));
			metadata.setContentMD5(md5);
			OSS  oss = getOSSClient(ossSettings);
			try {
				PutObjectResult putObjectResult =
						oss.putObject(new PutObjectRequest(ossSettings.getBucketName(), filePath, new ByteArrayInputStream(fileBytes), metadata));
				logger.info("oss upload file eTag :{}",putObjectResult.getETag());
			} finally {
				// Shutting down in finally frees the client's connections even when putObject
				// throws.
				oss.shutdown();
			}
		} catch (IOException e) {
			// Only IOException from reading the upload is wrapped here; OSS client errors are
			// unchecked and pass through unchanged.
			logger.error("uploadFileOfPublic file error",e);
			throw new RuntimeException(e);
		}
	}
	

	@Override
	public boolean flleIsExistOfPublic(MultipartFile file, String filePath, OssSettings ossSettings,boolean overwrite) {
		//todo 是否直接覆盖
		OSS  oss = getOSSClient(ossSettings);
		try {
			// Only the object key in the configured bucket is checked; the file and overwrite
			// arguments do not affect the result.
			return oss.doesObjectExist(ossSettings.getBucketName(),filePath);
		} finally {
			oss.shutdown();
		}
	}

	@Override
	public String generateWaterMark(WaterMarkRequest waterMarkRequest, OssSettings ossSettings, String filePath) {
		String bucketName = ossSettings.getBucketName();
		String style = FileUtils.getWaterMarkStyle(waterMarkRequest);
		OSS ossClient =  getOSSClient(ossSettings);
		// 加水印后的图片另存为同一存储桶中的原文件路径（覆盖原文件）。
		StringBuilder sbStyle = new StringBuilder();
		Formatter styleFormatter = new Formatter(sbStyle);
		// The saveas step writes the processed image to the object and bucket named here,
		// Base64-encoded from the platform-default bytes of filePath and bucketName; both are the
		// source's own, so the original object is replaced.
		styleFormatter.format("%s|sys/saveas,o_%s,b_%s",style,BinaryUtil.toBase64String(filePath.getBytes()),BinaryUtil.toBase64String(bucketName.getBytes()));
		ProcessObjectRequest request = new ProcessObjectRequest(bucketName, filePath, sbStyle.toString());
		try {
			ossClient.processObject(request);
		} finally {
			ossClient.shutdown();
		}
		
		
		// The path is returned unchanged because the watermarked image now lives under it.
		return filePath;
	}

	@Override
	public String getThumbnailUrl(String url, int height, int width) {
		// For example, height 100 and width 200 give url +
		// "?x-oss-process=image/resize,m_fill,h_100,w_200,limit_0"; OSS is not called.
		return url + "?x-oss-process=image/resize,m_fill,h_" + height +",w_" + width +",limit_0";
	}

	/**
	 * 上传文件只支持单个上传
	 * @param file
	 * @param signatureResult
	 */
	@Override
	public void uploadFileBySignature(MultipartFile file, SignatureResult signatureResult){
		// Try-with-resources closes both the HTTP client and the file stream, even when the upload
		// fails.
		try (CloseableHttpClient httpClient = HttpClientBuilder.create().build();
			 InputStream fileStream = file.getInputStream()) {
			MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
			multipartEntityBuilder.setBoundary("----WebKitFormBoundaryqnvIfU1fo0mWUXaT");
			multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			// MultipartFile.getName() is the form field name of the part, not its original
			// filename.
			multipartEntityBuilder.addPart("name",new StringBody(file.getName(), ContentType.MULTIPART_FORM_DATA));
			multipartEntityBuilder.addPart("key",new StringBody(signatureResult.getFilePath(), ContentType.MULTIPART_FORM_DATA));
			multipartEntityBuilder.addPart("policy",new StringBody(signatureResult.getEncodePolicy(), ContentType.MULTIPART_FORM_DATA));
			multipartEntityBuilder.addPart("OSSAccessKeyId",new StringBody(signatureResult.getoSSAccessKeyId(), ContentType.MULTIPART_FORM_DATA));
			// The value "200" asks OSS to answer a successful upload with status 200.
			multipartEntityBuilder.addPart("success_action_status",new StringBody("200", ContentType.MULTIPART_FORM_DATA));
			multipartEntityBuilder.addPart("signature",new StringBody(signatureResult.getSignature(), ContentType.MULTIPART_FORM_DATA));
			// The file part is added after all the form fields, because OSS reads the fields that
			// come before the file.
			multipartEntityBuilder.addBinaryBody("file",fileStream);
			HttpPost httpPost = new HttpPost(signatureResult.getUrlStr());
			httpPost.setEntity(multipartEntityBuilder.build());
			try (CloseableHttpResponse httpResponse = httpClient.execute(httpPost)) {
				HttpEntity responseEntity = httpResponse.getEntity();
				// The body is read before the status check so that an error message can include
				// it.
				String body = EntityUtils.toString(responseEntity);
				System.out.println(body);
				// A rejected upload (any status but 2xx) is an error, not a stored file.
				if (httpResponse.getStatusLine().getStatusCode() / 100 != 2) {
					throw new RuntimeException("uploadFileBySignature failed: " + httpResponse.getStatusLine() + " " + body);
				}
			}
		}catch (IOException e){
			logger.error("uploadFileBySignature file error",e);
			throw new RuntimeException(e);
		}
	}



	@Override
	public InputStream inputStreamOfPublic(String filePath, OssSettings ossSettings) {
		String urlStr = getFileUrlOfPublic(filePath, ossSettings);
		
		return getInputStreamByUrl(urlStr);
	}
	@Override
	public String getFileUrlOfPublic(String filePath, OssSettings ossSettings){
		// The expiry is 24 hours ahead: 3600 × 1000 × 24 = 86,400,000 ms.
		Date expiration = new Date(new Date().getTime() + 3600 * 1000 * 24);
		OSS  oss = getOSSClient(ossSettings);
		URL url;
		try {
			url = oss.generatePresignedUrl(ossSettings.getBucketName(),filePath,expiration);
		} finally {
			oss.shutdown();
		}
		return url.getProtocol()+"://"+url.getHost()+"/"+filePath;
	}

	@Override
	public InputStream inputStreamBySignatureUrl(Long tenantId, String filePath,Long expireTime, String storageOrig) {
		// The URL comes from the cache manager with its own fixed expiry, not from expireTime, so
		// repeated reads of one file can share one URL.
		String urlStr = fileStorageCacheManger.signatureUrl(tenantId,filePath,storageOrig);
		return getInputStreamByUrl(urlStr);
	}

	private OSS getOSSClient(OssSettings ossSettings){
		// Credentials and endpoint come from the settings passed in each time, and the client uses
		// the default ClientConfiguration.
		CredentialsProvider credentialsProvider = new DefaultCredentialProvider(ossSettings.getAccessId(),ossSettings.getAccessKey());
		return new OSSClient(ossSettings.getOssEndpoint(),credentialsProvider,new ClientConfiguration());
	}
	private InputStream getInputStreamByUrl(String urlStr){
		try {
			
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// Only the connect timeout is set, to 5 seconds, so a stalled read can block for as
			// long as the server keeps the connection open.
			conn.setConnectTimeout(5000);
			// A non-2xx reply makes getInputStream throw an IOException, which is wrapped below;
			// on success the caller owns the stream and must close it.
			return   conn.getInputStream();
		} catch (IOException e) {
			logger.error("inputStreamBySignatureUrl file error:{}",e);
			throw new RuntimeException(e);

		}
	}
}
