/*
 * Runs TowerLogFilter directly with mock requests and checks two things: the buffered body still
 * reaches the real response, and only paths that are not ignored are logged.
 */
package com.calnelor.tower.common.filter;

import static org.assertj.core.api.Assertions.assertThat;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

@ExtendWith(OutputCaptureExtension.class)
class TowerLogFilterTest {

    private final TowerLogFilter filter = new TowerLogFilter();

    @Test
    void nonOkBodyIsLoggedAndWrittenBack(CapturedOutput output) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The chain sets status 500 and writes through getWriter, so a non-200 body goes through
        // the writer path of the response wrapper.
        filter.doFilter(new MockHttpServletRequest("GET", "/1/orders"), response, (req, res) -> {
            ((HttpServletResponse) res).setStatus(500);
            res.getWriter().write("failed");
        });

        // Although the wrapper buffers the body, the filter must copy it to the outer response, or
        // this would be empty.
        assertThat(response.getContentAsString()).isEqualTo("failed");
        assertThat(output).contains("received request [url = http://localhost/1/orders", "response data = failed");
    }

    @Test
    void ignoredPathIsNotLoggedButWrittenBack(CapturedOutput output) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // This body is written through getOutputStream, the byte path of the wrapper, on a path
        // the filter does not log.
        filter.doFilter(new MockHttpServletRequest("GET", "/actuator/health"), response,
                (req, res) -> res.getOutputStream().write("UP".getBytes("utf-8")));

        assertThat(response.getContentAsString()).isEqualTo("UP");
        // Neither the request line nor the response line may appear for the ignored path.
        assertThat(output).doesNotContain("received request", "response data");
    }
}
