/*
 * Turns exceptions thrown from controllers into ordinary DefaultResponse bodies, sent with HTTP
 * 200 since no handler sets another status. Spring picks the handler whose declared type matches
 * most closely, so the named exceptions never reach the RuntimeException catch-all. Checked
 * exceptions outside the first group are handled by none of these methods.
 */
package com.calnelor.tower.econtract.handler;

import com.calnelor.tower.econtract.constant.ResponseCodeEnum;
import com.calnelor.tower.econtract.exception.InvalidParameterException;
import com.calnelor.tower.econtract.exception.InvalidUserException;
import com.calnelor.tower.econtract.exception.RemoteInvocationTimeoutException;
import com.calnelor.tower.econtract.exception.UnexpectedProviderResponseException;
import com.calnelor.tower.econtract.model.DefaultResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers the service's exceptions with a DefaultResponse carrying the matching ResponseCodeEnum
 * code and the exception's message as the result.
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Spring's own binding failures share the parameter-error code with the service's exception:
     * body validation, form binding, and missing headers or request parameters.
     */
    @ExceptionHandler({InvalidParameterException.class, MethodArgumentNotValidException.class,
            BindException.class, ServletRequestBindingException.class})
    public DefaultResponse handleParameter(Exception e) {
        return answer(ResponseCodeEnum.PARAM_ERROR, e);
    }

    @ExceptionHandler(InvalidUserException.class)
    public DefaultResponse handleUser(InvalidUserException e) {
        return answer(ResponseCodeEnum.INVALID_USER, e);
    }

    @ExceptionHandler(RemoteInvocationTimeoutException.class)
    public DefaultResponse handleTimeout(RemoteInvocationTimeoutException e) {
        return answer(ResponseCodeEnum.INVOCATION_TIMEOUT, e);
    }

    @ExceptionHandler(UnexpectedProviderResponseException.class)
    public DefaultResponse handleProvider(UnexpectedProviderResponseException e) {
        return answer(ResponseCodeEnum.INVOCATION_ERROR, e);
    }

    /** Tenant config, secret store and provider context faults, and anything else unexpected. */
    @ExceptionHandler(RuntimeException.class)
    public DefaultResponse handleServer(RuntimeException e) {
        // Only the catch-all logs the stack trace, so each such failure is logged twice: once here
        // and once as a warning in answer.
        log.error(e.getMessage(), e);
        return answer(ResponseCodeEnum.SERVER_ERROR, e);
    }

    /**
     * Used by every handler: the reply's message is the enum text and its result is the exception
     * message, which is null when the exception has none.
     */
    private DefaultResponse answer(ResponseCodeEnum code, Exception e) {
        log.warn("{}: {}", code.getCode(), e.getMessage());
        return new DefaultResponse(code, e.getMessage());
    }
}
