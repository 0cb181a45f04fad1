/*
 * Wraps an HTML fragment in a full page whose viewport follows the device width and whose CSS caps
 * images at full width with proportional height.
 */
package com.AlvaTix.utils;

/**
 * 富文本内容：图片宽度适应屏幕
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + htmltext + "</body></html>";
    }
}
