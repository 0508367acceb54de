/*
 * Checks that BasicErrorCode.get finds known codes and falls back to SystemError for unknown ones.
 */
package com.calnelor.tower.common.errorcode;

import static org.assertj.core.api.Assertions.assertThat;

import com.calnelor.tower.common.TowerException;

import org.junit.jupiter.api.Test;

class BasicErrorCodeTest {

    @Test
    void getFindsTheCodeAndFallsBackToSystemError() {
        assertThat(BasicErrorCode.get(100403)).isSameAs(BasicErrorCode.ParameterError);
        // 42 matches no constant, so the fallback is used.
        assertThat(BasicErrorCode.get(42)).isSameAs(BasicErrorCode.SystemError);
        // The exception's message is expected to be the code's msg.
        assertThat(new TowerException(BasicErrorCode.get(100401)).getMessage()).isEqualTo("未通过用户中心网关调用错误");
    }
}
