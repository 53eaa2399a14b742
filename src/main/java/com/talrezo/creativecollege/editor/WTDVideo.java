/*
 * Plain serializable record for one gallery item, image or video, whose public fields start empty,
 * unselected and flagged as an image.
 */
package com.talrezo.creativecollege.editor;

import java.io.Serializable;

public class WTDVideo implements Serializable {
	private static final long serialVersionUID = -352949483095264794L;
	public long _ID = 0;
	public String bucketID = "";
	public String bucketName = "";
	public String duration = "";
	public boolean isImage = true;
	public boolean isSelected = false;
	public String path = "";
	public String size = "";
	public String thumbnailPath="";
	public String title = "";
}
