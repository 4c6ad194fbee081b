package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

public class NumberUtil {

    /** 文字转数字，无法解析时为0 */
    public static double toDouble(String text) {
        try {
            // Surrounding blanks are trimmed. Null, empty or non-numeric text lands in the catch
            // and gives 0.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 价格去掉末尾的0，如29.90为29.9，10.00为10 */
    public static String formatPrice(String price) {
        // Parses through double, so text that does not parse gives "0", and 1e10 prints as
        // "10000000000".
        return new BigDecimal(String.valueOf(toDouble(price))).stripTrailingZeros().toPlainString();
    }
}
