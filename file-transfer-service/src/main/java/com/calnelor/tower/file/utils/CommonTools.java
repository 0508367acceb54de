package com.calnelor.tower.file.utils;

import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.BeanUtils;

public class CommonTools {

    private static final Pattern SIZE = Pattern.compile("\\s*([0-9]+(?:\\.[0-9]+)?)\\s*([KMG]?B)?\\s*", Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    /**
     * Copies the properties that both beans have with the same name and type.
     */
    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }

    /**
     * A byte count as text with its unit, e.g. 512B, 1.50KB, 2.25MB.
     */
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        for (String unit : new String[]{"KB", "MB"}) {
            if (value < 1024) {
                return String.format(Locale.ROOT, "%.2f%s", value, unit);
            }
            value = value / 1024;
        }
        return String.format(Locale.ROOT, "%.2fGB", value);
    }

    /**
     * A size as getPrintSize writes it, or a bare number of megabytes, in whole kilobytes; 0 when
     * the text is no size.
     */
    public static Integer fileSize2Kb(String size) {
        Matcher matcher = size == null ? null : SIZE.matcher(size);
        if (matcher == null || !matcher.matches()) {
            return 0;
        }
        String unit = matcher.group(2) == null ? "MB" : matcher.group(2).toUpperCase(Locale.ROOT);
        double kb = Double.parseDouble(matcher.group(1)) * ("B".equals(unit) ? 1.0 / 1024
                : "KB".equals(unit) ? 1 : "MB".equals(unit) ? 1024 : 1024 * 1024);
        return (int) kb;
    }
}
