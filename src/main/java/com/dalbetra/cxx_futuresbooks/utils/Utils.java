/*
 * Static display helpers: shortening large numbers with unit suffixes, turning Base64 text into a
 * Bitmap, and splitting comma-separated text.
 */
package com.dalbetra.cxx_futuresbooks.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.math.BigDecimal;

public class Utils {

    /**
     * num must be non-null and parse as a BigDecimal. Values below 10000 return unchanged; larger
     * ones are divided by 10000 with suffix w, or from 100000000 by 100000000 with suffix 亿. One
     * decimal is kept, truncated, unless it is 0: "123456" gives 12.3456, then "12.3w"; "100500"
     * gives 10.05, then "10w".
     */
    public static String formatNum(String num) {
        StringBuffer sbf = new StringBuffer();
        if (num.equals("")) {
            return "0";
        }
        BigDecimal billion = new BigDecimal(100000000 + "");//亿
        BigDecimal tenThousand = new BigDecimal(10000 + "");//万
        BigDecimal srcNum = new BigDecimal(num);// 传入的参数
        String fuhao = "";
        String result = "";
        if (srcNum.compareTo(tenThousand) == -1) {
            sbf.append(srcNum.toString());
        } else if (((srcNum.compareTo(tenThousand) == 0)
                || (srcNum.compareTo(tenThousand) == 1))
                && (srcNum.compareTo(billion) == -1)) {
            result = srcNum.divide(tenThousand).toString();
            fuhao = "w";
        } else if ((srcNum.compareTo(billion) == 0)
                || (srcNum.compareTo(billion) == 1)) {
            result = srcNum.divide(billion).toString();
            fuhao = "亿";
        }
        if (!("".equals(result))) {
            int i = result.indexOf(".");
            if (i == -1) {
                sbf.append(result).append(fuhao);
            } else {
                if (!(result.substring(i + 1, i + 2).equals("0"))) {
                    sbf.append(result.substring(0, i + 2)).append(fuhao);
                } else {
                    sbf.append(result.substring(0, i)).append(fuhao);
                }
            }
        }
        if (sbf.length() == 0) return "0";
        return sbf.toString();
    }

    /**
     * Returns null for empty input, for invalid Base64 (the exception is printed), or when the
     * bytes are not a decodable image.
     */
    public static Bitmap string2Bitmap(String string){
        if(string.equals("")) return null;
        Bitmap bitmap = null;
        try {

            byte[] bytes = Base64.decode(string,Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * String.split drops trailing empty strings: "a,b,," gives [a, b], while "" gives one empty
     * element.
     */
    public static String[] convertStr2Array(String str){
        return str.split(",");
    }


}
