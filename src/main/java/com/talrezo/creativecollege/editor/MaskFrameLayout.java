/*
 * Draws its children and then masks them with a drawable: the mask is rendered into a view-sized
 * ARGB bitmap and blended over the children's output with a Paint whose transfer mode starts as
 * DST_IN. Every constructor builds that paint, which also switches the view to a software layer.
 * The mask bitmap is made eagerly by setmDrawableMask, or lazily on the first draw if the view had
 * no measured size yet.
 */
package com.talrezo.creativecollege.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskFrameLayout extends FrameLayout{

	private Drawable mdrawable=null;
	private Bitmap mbitmap=null;
	private Paint mpaint=null;
	private PorterDuffXfermode duffermode=null;
	private Bitmap drawbitmp=null;
public MaskFrameLayout(Context c)
{
	super(c);
	this.mpaint=paint();
}
public MaskFrameLayout(Context c,AttributeSet attribute)
{
	super(c,attribute);
	this.mpaint=paint();
}
public MaskFrameLayout(Context c,AttributeSet attribute,int d)
{
	super(c,attribute,d);
	this.mpaint=paint();
}
/**
 * Returns null when there is no drawable or the view is not yet measured; otherwise it releases
 * the previous drawbitmp, renders the drawable stretched to the measured size and returns that new
 * bitmap.
 */
private Bitmap drawableToBitmap(Drawable d)
{
	Bitmap bitmp=null;
	try{
	if(d==null || getMeasuredWidth()<=0 || getMeasuredHeight()<=0)
	{
		bitmp=null;
	}
	else
	{
	
	if((drawbitmp!=null) && (!drawbitmp.isRecycled()))
	{
		drawbitmp.recycle();
		drawbitmp=null;
	}
this.drawbitmp = Bitmap.createBitmap(this.getMeasuredWidth(),this.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
Canvas canvas = new Canvas(drawbitmp);
d.setBounds(0, 0,this.getMeasuredWidth(), this.getMeasuredHeight());
d.draw(canvas);
bitmp=drawbitmp;
	}
	}catch(Exception e){
		e.printStackTrace();
		System.gc();
	}
return bitmp;
}
private Paint paint()
{
this.duffermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
this.setLayerType(LAYER_TYPE_SOFTWARE, null);
paint.setXfermode(duffermode);
return paint;
}

@Override
protected void dispatchDraw(Canvas canvas) {
	super.dispatchDraw(canvas);
	// Retries the mask here because setmDrawableMask may have run before layout gave the view a
	// size.
	if(this.mbitmap==null)
		this.mbitmap=this.drawableToBitmap(this.mdrawable);
	
	if(this.mbitmap!=null && this.mpaint!=null)
	{
		// The default DST_IN keeps what the children drew only where the mask has alpha; setMode
		// changes it.
		this.mpaint.setXfermode(this.duffermode);
		canvas.drawBitmap(this.mbitmap, 0, 0, this.mpaint);
	}
	
}
public Bitmap getMaskBitmap()
{
	return this.mbitmap;
}
public Drawable getmDrawableMask()
{
	return this.mdrawable;
}
public void setMode(PorterDuffXfermode d)
{
	this.duffermode=d;
}
public void setmDrawableMask(Drawable d)
{
	this.mdrawable=d;
	if(this.mbitmap!=null)
	{
		if(!this.mbitmap.isRecycled())
		{
			this.mbitmap.recycle();
			this.mbitmap=null;
		}
	}
	this.mbitmap=this.drawableToBitmap(this.mdrawable);
}

}
