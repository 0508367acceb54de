/*
 * Builds a logback PatternLayout with the appName and appVersion conversion words and checks that
 * both come from the app.id and app.version system properties through ConfigUtil.
 */
package com.calnelor.tower.common.track.logback.converter;

import static org.assertj.core.api.Assertions.assertThat;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.CoreConstants;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClassicConverterTest {

    /**
     * The system properties are JVM-wide, so they are cleared after each test to keep them out of
     * later tests.
     */
    @AfterEach
    void clear() {
        System.clearProperty("app.id");
        System.clearProperty("app.version");
    }

    @Test
    void patternPrintsAppIdAndVersionFromConfigUtil() {
        System.setProperty("app.id", "tower-demo");
        System.setProperty("app.version", "1.2.3");
        LoggerContext context = new LoggerContext();
        Map<String, String> rules = new HashMap<>();
        rules.put("appName", AppNameClassicConverter.class.getName());
        rules.put("appVersion", AppVersionClassicConverter.class.getName());
        // Putting the map under PATTERN_RULE_REGISTRY lets the layout resolve %appName and
        // %appVersion to the converter classes.
        context.putObject(CoreConstants.PATTERN_RULE_REGISTRY, rules);
        PatternLayout layout = new PatternLayout();
        layout.setContext(context);
        layout.setPattern("%appName %appVersion %msg");
        layout.start();

        // Traced through the pattern: "tower-demo", a space, "1.2.3", a space, then the message
        // "hi".
        LoggingEvent event = new LoggingEvent("x", context.getLogger("x"), Level.INFO, "hi", null, null);
        assertThat(layout.doLayout(event)).isEqualTo("tower-demo 1.2.3 hi");
    }
}
