/*
 * Produces a random code from digits, or from digits and letters, and renders it into a bitmap
 * with random colors, skew, boldness, offsets and lines. Settings are public fields that can also
 * be set through chained methods returning this. createBitmap generates a fresh code every time it
 * draws, so read the code to check with getCode after createBitmap. A code fetched by getCode
 * before drawing is replaced.
 */
package com.mivotia.xp.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：生成随机验证码并画成图片（干扰线、随机颜色与倾斜）
 */
public class Captcha {

    public enum TYPE {
        NUMBER,//纯数字
        CHARS//数字与字母
    }

    private static final char[] NUMBERS = "0123456789".toCharArray();
    private static final char[] CHARS = "0123456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

    public TYPE type = TYPE.CHARS;
    public int width = 200;
    public int height = 80;
    public int backgroundColor = Color.WHITE;
    public int codeLength = 4;
    public int lineNumber = 2;
    public int fontSize = 40;
    public int basePaddingLeft = 20, rangePaddingLeft = 20, basePaddingTop = 45, rangePaddingTop = 15;

    public String code;
    private final Random random = new Random();

    public static Captcha newInstance() {
        return new Captcha();
    }

    public Captcha type(TYPE type) {
        this.type = type;
        return this;
    }

    public Captcha size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Captcha backColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public Captcha codeLength(int codeLength) {
        this.codeLength = codeLength;
        return this;
    }

    public Captcha lineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
        return this;
    }

    public Captcha fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /**
     * 每个字符的左边距为 basePaddingLeft 加上 0~rangePaddingLeft 的随机值，基线高度同理
     */
    public Captcha padding(int basePaddingLeft, int rangePaddingLeft, int basePaddingTop, int rangePaddingTop) {
        this.basePaddingLeft = basePaddingLeft;
        this.rangePaddingLeft = rangePaddingLeft;
        this.basePaddingTop = basePaddingTop;
        this.rangePaddingTop = rangePaddingTop;
        return this;
    }

    /**
     * 当前验证码，尚未生成时先生成
     */
    public String getCode() {
        if (code == null) {
            code = createCode();
        }
        return code;
    }

    /**
     * 生成新的验证码并画成图片
     */
    public Bitmap createBitmap() {
        code = createCode();
        // width and height must be positive, both for the bitmap and for random.nextInt when
        // drawing the lines.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        int left = 0;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // nextInt(11) gives 0..10, so the skew ranges from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX((random.nextInt(11) - 5) / 10f);
            // left accumulates, so each character sits to the right of the previous one. Defaults
            // put the first character at 20..40 and the fourth at 80..160, inside the 200 px
            // width.
            left += basePaddingLeft + random.nextInt(rangePaddingLeft + 1);
            // rangePaddingTop and rangePaddingLeft must be zero or more, because nextInt rejects a
            // bound below 1. Defaults give a baseline of 45..60 in an 80 px height.
            int top = basePaddingTop + random.nextInt(rangePaddingTop + 1);
            canvas.drawText(String.valueOf(code.charAt(i)), left, top, paint);
        }
        paint.setFakeBoldText(false);
        paint.setStrokeWidth(2);
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private String createCode() {
        char[] chars = type == TYPE.NUMBER ? NUMBERS : CHARS;
        StringBuilder builder = new StringBuilder();
        // codeLength 0 gives an empty code, and characters may repeat.
        for (int i = 0; i < codeLength; i++) {
            builder.append(chars[random.nextInt(chars.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Each channel is 0..199, so no channel reaches full brightness.
        return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }
}
