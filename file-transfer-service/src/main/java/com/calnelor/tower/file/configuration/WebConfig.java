/*
 * Sets up Spring MVC's HTTP handling. A Jackson converter is placed ahead of the existing
 * converters; it writes Long, long, BigInteger and BigDecimal values as JSON strings, ignores
 * unknown properties on input and formats dates as yyyy-MM-dd HH:mm:ss. A highest-precedence
 * filter forces UTF-8 on requests and responses. Because @EnableWebMvc is present, MVC setup comes
 * from WebMvcConfigurer callbacks such as this one and not from Spring Boot's auto-configured MVC
 * defaults.
 */
package com.calnelor.tower.file.configuration;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.google.common.base.Charsets;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.filter.CharacterEncodingFilter;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@EnableWebMvc
@Configuration
public class WebConfig implements WebMvcConfigurer {

    /**
     * 解决 Long型数据传到前端时数据被破坏的问题
     * @param converters
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        //创建Jackson消息转换器
        MappingJackson2HttpMessageConverter jackson2HttpMessageConverter = new MappingJackson2HttpMessageConverter();

        // This is a new ObjectMapper, so any Jackson settings Spring Boot configures elsewhere do
        // not apply to this converter.
        ObjectMapper objectMapper = new ObjectMapper();

        SimpleModule simpleModule = new SimpleModule();
        // Long.TYPE and long.class are the same primitive class, so the next two lines register
        // the same mapping; for example, 9007199254740993L is written as the string
        // "9007199254740993", which a JavaScript number cannot hold exactly.
        simpleModule.addSerializer(Long.class, ToStringSerializer.instance);
        simpleModule.addSerializer(Long.TYPE, ToStringSerializer.instance);
        simpleModule.addSerializer(long.class, ToStringSerializer.instance);
        simpleModule.addSerializer(BigInteger.class, ToStringSerializer.instance);
        // BigDecimal is also written through toString, so new BigDecimal("1E+3") is sent as
        // "1E+3", not 1000.
        simpleModule.addSerializer(BigDecimal.class, ToStringSerializer.instance);
        objectMapper.registerModule(simpleModule);
        // Unknown JSON fields are skipped instead of failing the request; the next line sets the
        // same flag again.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Setting a date format also makes Jackson write dates as text in this pattern instead of
        // numeric timestamps, and parse them with the same pattern.
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        //修改配置返回内容
        jackson2HttpMessageConverter.setObjectMapper(objectMapper);
        //设置转换器支持的数据类型
        List<MediaType> mediaTypes = Arrays
                .asList(MediaType.ALL, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN, MediaType.TEXT_HTML, MediaType.TEXT_XML,
                        MediaType.APPLICATION_FORM_URLENCODED, MediaType.APPLICATION_OCTET_STREAM);
        // MediaType.ALL lets the converter accept every content type, and because it is placed
        // first, it is asked before the built-in converters for any request or response body.
        jackson2HttpMessageConverter.setSupportedMediaTypes(mediaTypes);
        //把转换器添加到HttpMessageConverter列表中（排在第一个）
        converters.add(0,jackson2HttpMessageConverter);
        // The default super method does nothing; the new converter is already at index 0.
        WebMvcConfigurer.super.extendMessageConverters(converters);
    }

    @Bean
    @Order(Ordered.HIGHEST_PRECEDENCE)
    public CharacterEncodingFilter characterEncodingFilter() {
        CharacterEncodingFilter filter = new CharacterEncodingFilter();
        //强制制定字符集
        filter.setEncoding(Charsets.UTF_8.name());
        //强制设置编码和request.setCharacterEncoding和response.setCharacterEncoding一致
        filter.setForceEncoding(true);
        // Highest precedence puts this filter ahead of other filters, so the charset is set before
        // anything reads the request body.
        return filter;
    }
}
