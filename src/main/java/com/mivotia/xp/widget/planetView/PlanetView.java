/*
 * Draws a name, a round portrait and a distance, stacked and centered in a custom view, with the
 * portrait's alpha driven by a scale factor. Callers set the name, distance, portrait and scale
 * through the setters. onSizeChanged then computes the text and portrait positions from the view
 * width, and onDraw paints at those positions. Both onSizeChanged and onDraw read name and
 * distance, so both must be set before the view is sized and drawn. On every draw the portrait is
 * resized to 30dp square and masked into a circle, and a bundled default image is drawn when no
 * portrait is set.
 */
package com.mivotia.xp.widget.planetView;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mivotia.xp.R;
import com.mivotia.xp.util.SizeUtils;

/**
 * 星球scaleView
 */
public class PlanetView extends View {
	// 画笔
	public Paint portraitPaint;
	public Paint namePaint;
	public Paint distancePaint;
	public Bitmap portrait;
	public String name;
	public String distance;
	public float nameX;
	public float distanceX;
	public float distanceY;
	public float portraitX;
	public float portraitY;
	public float textY;
	public float scale;
	public int nameTextSize;
	public int distanceTextSize;
	public boolean hasShadow;

	public float ringRadius = -1;
	public boolean animating = false;
	public float unit = 1;
	public int topOffset;
	public int diameter;
	public float innerSize;
	public float inset;
	public boolean nameOverflow;
	public float maxScroll = 0;
	public float nameWidth;
	public float totalWidth = 0;
	public float scrollSpeed = 5;

	public PlanetView(Context context) {
		super(context);
		initPaints(context);
	}

	public PlanetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public PlanetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	/**
	 * Text sizes are converted from sp and the ring sizes from dp, so every size stored here is in
	 * pixels for the current density.
	 */
	private void initPaints(Context context) {
		//绘制星球头像的画笔（含透明背景）
		portraitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		portraitPaint.setColor(0x33333333);
		//画笔设置星球name的color和字体大小
		nameTextSize = SizeUtils.sp2px(context, 9);
		namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		namePaint.setColor(getResources().getColor(R.color.color_3D4145));
		namePaint.setTextSize(nameTextSize);
		namePaint.setAntiAlias(true); //设置抗锯齿效果
		namePaint.setFakeBoldText(true);
		//画笔设置星球distance的color和字体大小
		distancePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		distancePaint.setColor(getResources().getColor(R.color.color_CCD5D9));
		distanceTextSize = SizeUtils.sp2px(context, 8);
		distancePaint.setTextSize(distanceTextSize);
		distancePaint.setAntiAlias(true); //设置抗锯齿效果
		// The view draws through a software layer rather than a hardware one.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null); //禁用硬件加速

		SizeUtils.dp2px(context, 5);
		diameter = SizeUtils.dp2px(context, 50);
		topOffset = 0;

		// Example: a 50dp diameter of 100 pixels gives innerSize 75 and inset 25, then innerSize
		// 72, so ringRadius is 72 and unit is 4.5.
		innerSize = diameter * 3f / 4f;
		inset = diameter - innerSize;
		innerSize -= 3;

		ringRadius = innerSize;
		unit = ringRadius / 16;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Alpha is 90% of scale, capped at 1. For example, scale 0.5 gives 0.45 × 255 = 114, and
		// any scale above about 1.11 gives 255.
		int alpha = (int) (Math.min(scale * 0.9f, 1) * 255);
		namePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3D4145));
		canvas.drawText(name, nameX, textY, namePaint); //画出名字
		// The alpha is shifted into the top byte and OR-ed with the resource color, so the
		// portrait paint carries the transparency driven by scale.
		int portraitAlpha = alpha << 24 | ContextCompat.getColor(getContext(), R.color.color000000_100);
		portraitPaint.setColor(portraitAlpha);
		Bitmap toCircleBitmap = PlanetView.toCircle(scaleBitmap(portrait, SizeUtils.dp2px(30), SizeUtils.dp2px(30)));

		// toCircle returns null only when the scaled portrait is null, which happens when no
		// portrait was set.
		if (toCircleBitmap != null) {
			canvas.drawBitmap(toCircleBitmap, portraitX, portraitY, portraitPaint);
		} else {
			canvas.drawBitmap(scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_default), SizeUtils.dp2px(30), SizeUtils.dp2px(30)), portraitX, portraitY, portraitPaint); //画出头像
		}

		canvas.drawText(distance, distanceX, distanceY, distancePaint); //画出距离
		
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The 30dp portrait is centered horizontally by stepping back half its width from the
		// middle, and it sits 30dp below topOffset.
		portraitX = w / 2 - SizeUtils.dp2px(15);
		portraitY = topOffset + SizeUtils.dp2px(30);
		// The name baseline sits below the portrait: the portrait's top, plus its 30dp height,
		// plus the name text size, plus 5 pixels.
		textY = portraitY + SizeUtils.dp2px(30) + nameTextSize + 5; //设置文字的y位置

		nameWidth = namePaint.measureText(name);
		// A name wider than the view is marked as overflowing and gets scroll extents instead of a
		// centered nameX. For a view 100 wide and a name 150 wide, maxScroll is 250 and totalWidth
		// is 400.
		if (nameWidth > w) {
			nameOverflow = true;
			maxScroll = nameWidth + w;
			totalWidth = w + nameWidth + nameWidth;
			scrollSpeed = maxScroll;
		} else {
			nameX = (w - nameWidth) / 2;
		}

		Rect bounds = new Rect();
		distancePaint.getTextBounds(distance, 0, distance.length(), bounds); //得到文字的边界矩形
		// The distance text is centered from its measured bounds, and its baseline sits a fixed 25
		// pixels below the name baseline.
		distanceX = (w - bounds.width()) / 2; //得到文字的合适位置

		distanceY = textY + 25;
	}

	/**
	 * 设置距离
	 *
	 * @param distance
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * 设置有无阴影
	 *
	 * @param hasShadow
	 */
	public void setHasShadow(boolean hasShadow) {
		this.hasShadow = hasShadow;
	}

	/**
	 * 设置名字
	 *
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置头像
	 *
	 * @param portrait bitmap对象
	 */
	public void setPortrait(Bitmap portrait) {
		this.portrait = portrait;
	}

	/**
	 * 设置星球scaleView的放大倍数
	 *
	 * @param scale
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * scale the bitmap size
	 *
	 * @param bitmap
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	private Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
		// A null bitmap yields null, so onDraw can fall back to the default image.
		if (bitmap == null) {
			return null;
		}
		int bWidth = bitmap.getHeight();
		int bHeight = bitmap.getWidth();

		Matrix matrix = new Matrix();
		float scalewidth = (float) reqWidth / bHeight;
		float scaleheight = (float) reqHeight / bWidth;
		// Each axis is scaled on its own to reach reqWidth by reqHeight, so the source's aspect
		// ratio is not kept.
		matrix.postScale(scalewidth, scaleheight);

		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bHeight, bWidth, matrix, false);
		return resizeBmp;
	}

	/**
	 * turn the bitmap to circle pic
	 *
	 * @param bitmap
	 * @return
	 */
	public static Bitmap toCircle(Bitmap bitmap) {

		if (bitmap != null) {
			// The mask is a square with the shorter side. The bitmap is cropped to that square
			// from its top-left corner, not from its center.
			int shortLine = Math.min(bitmap.getWidth(), bitmap.getHeight());

			Bitmap mask = Bitmap.createBitmap(shortLine, shortLine, Bitmap.Config.ARGB_8888);

			Canvas maskCanvas = new Canvas(mask);

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			maskCanvas.drawCircle(shortLine / 2, shortLine / 2, shortLine / 2, paint);

			bitmap = Bitmap.createBitmap(bitmap, 0, 0, shortLine, shortLine);
			// Drawing onto the bitmap needs a mutable bitmap, so an immutable crop is first copied
			// as ARGB_8888.
			if (!bitmap.isMutable()) {
				bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}

			Canvas canvas = new Canvas(bitmap);
			// DST_IN keeps the bitmap's pixels only where the mask circle is opaque, which leaves
			// the corners transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawBitmap(mask, 0, 0, paint);
		}
		return bitmap;
	}


}
